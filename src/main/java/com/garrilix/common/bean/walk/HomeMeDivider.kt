package com.garrilix.common.bean.walk

/** A gap between two groups of a home list. */
class HomeMeDivider
