package com.garrilix.common.event

/** A sign-in ended; [isSuccess] when the day was signed. */
class SignEvent(val isSuccess: Boolean)
