package com.garrilix.common.bean

/** The answer of a plain report request. */
class BaseRequestModel(var type: String? = null)
