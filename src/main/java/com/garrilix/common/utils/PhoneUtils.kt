package com.garrilix.common.utils

object PhoneUtils {
    /** A mainland mobile number: 11 digits starting with 1. */
    @JvmStatic
    fun isPhoneNumber(text: String) = Regex("1\\d{10}").matches(text)
}
