package com.garrilix.common.event

/** Where an Alipay bind was asked from. */
class BindZfbEvent {
    enum class BindZfbScene { COMMON_WITHDRAW }
}
