package com.garrilix.mvvm.music

interface MusicListener {
    /** The playing url has ended. */
    fun onFinish()
}
