package com.garrilix.common.bean.walk

/** A home page was pulled to refresh; the tab configuration may be reloaded. */
class TabConfigEvent
