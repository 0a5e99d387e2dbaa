package com.garrilix.common.bean.walk

/** A click on a home task or card that the home page handles: [key] names it. */
class EventTaskClick(val key: String)

/** The home guide reached [position]; 10000 scrolls the home page to its top. */
class HomeGuideEvent(val position: Int)

/** Whether the home page's list shows its task title. */
class HomeShowListTitleEvent(val show: Boolean)

/** The 100-yuan task list has arrived. */
class BaiYuanTKEvent(val bean: BaiYuanListBean)
