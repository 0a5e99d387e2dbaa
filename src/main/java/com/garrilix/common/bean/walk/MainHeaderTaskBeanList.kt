package com.garrilix.common.bean.walk

/** The header tasks, as they come mixed into the home page's rows. */
class MainHeaderTaskBeanList(var data: List<MainHeaderTaskBean>? = null)
