package com.common.ct.viewmodel

/** The tones of one category: the same paged list, by category id. */
class SoundTypeListViewModel : ToolOnlineSoundViewModel() {
    fun loadSounds(refresh: Boolean, type: String, pagesize: String) = fetchSounds(refresh, type, pagesize)
}
