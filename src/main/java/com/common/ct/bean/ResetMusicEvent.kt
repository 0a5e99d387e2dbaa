package com.common.ct.bean

/** Posted when the shared tone player is taken over: the lists clear their playing row. */
class ResetMusicEvent
