package com.garrilix.common.bean.walk

/** Gold of a sign-in reward. */
class SignRewardBean(var gold: Int = 0)

/** Gold of a step-flow reward. */
class FlowRewardBean(var gold: Int = 0)

/** The 100-yuan withdrawal's tasks. */
class BaiYuanListBean(var list: List<NewHomeSingleTask>? = null)
