package com.common.ct.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Shared by the event tabs of one activity: the tapType of the tab whose tone last started. */
class ToolSoundShareViewModel : ViewModel() {
    val selectedTapType = MutableLiveData<String>()
}
