package unnamed

import android.media.MediaPlayer
import com.google.android.exoplayer2.Player

/**
 * The app's one tone player over the platform's MediaPlayer: plays [source] (a url or file path) from
 * its start; its listeners hear Player.STATE_ENDED when a tone ends.
 */
class AudioPlayer private constructor() {
    private val listeners = mutableListOf<Player.Listener>()
    private var mediaPlayer: MediaPlayer? = null

    var source: String? = null

    /** True from [start] until the tone ends, fails or is stopped. */
    var isPlaying = false
        private set

    fun addListener(listener: Player.Listener) {
        listeners += listener
    }

    fun start() {
        release()
        val src = source?.takeIf { it.isNotEmpty() } ?: return
        isPlaying = true
        try {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(src)
                setOnPreparedListener { it.start() }
                setOnCompletionListener { end() }
                setOnErrorListener { _, _, _ -> end(); true }
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            end()
        }
    }

    fun stop() {
        release()
        isPlaying = false
    }

    private fun end() {
        stop()
        listeners.toList().forEach { it.onPlaybackStateChanged(Player.STATE_ENDED) }
    }

    private fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        private val player by lazy { AudioPlayer() }

        @JvmStatic
        fun obtain() = player
    }
}
