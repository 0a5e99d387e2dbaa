package com.garrilix.mvvm.music

import android.media.MediaPlayer

/** The one music player of the tone lists, over the platform's MediaPlayer. */
object MusicManager {
    private val player = MusicPlayer()

    @JvmStatic
    fun getMusicPlayer(): MusicPlayer? = player

    class MusicPlayer {
        private var mediaPlayer: MediaPlayer? = null
        private var listener: MusicListener? = null
        private var playing = false

        /** The last page to set a listener hears when a url ends. */
        fun setListener(listener: MusicListener?) {
            this.listener = listener
        }

        /** Plays [url] from its start, in place of what played before. */
        fun play(url: String) {
            mediaPlayer?.release()
            playing = true
            try {
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(url)
                    setOnPreparedListener { if (playing) it.start() }
                    setOnCompletionListener { finish() }
                    setOnErrorListener { _, _, _ -> finish(); true }
                    prepareAsync()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        }

        /** Resumes the paused url. */
        fun play() {
            val media = mediaPlayer ?: return
            playing = true
            try {
                media.start()
            } catch (e: IllegalStateException) {
                // not prepared yet: it starts once prepared
            }
        }

        fun pause() {
            playing = false
            try {
                mediaPlayer?.takeIf { it.isPlaying }?.pause()
            } catch (e: IllegalStateException) {
                // not prepared yet: it stays paused once prepared
            }
        }

        fun isPlaying() = playing

        private fun finish() {
            playing = false
            mediaPlayer?.release()
            mediaPlayer = null
            listener?.onFinish()
        }
    }
}
