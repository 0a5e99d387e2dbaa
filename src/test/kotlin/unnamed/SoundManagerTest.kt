/*
 * Checks SoundManager's background-music and effect players by reading its private fields through
 * reflection, since the test drives it only through its play, pause and stop calls.
 * ShadowMediaPlayer is set to give every source a 1000 ms length with no preparation delay, so the
 * players can play at once.
 */
package unnamed

import android.media.MediaPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SoundManagerTest {
    /**
     * Reads the bgmPlayer field straight off the SoundManager object; null means no player exists.
     */
    private fun bgm(): MediaPlayer? =
        SoundManager::class.java.getDeclaredField("bgmPlayer").apply { isAccessible = true }.get(SoundManager) as MediaPlayer?

    @Test
    fun backgroundMusicPlaysPausesAndHonoursItsSwitch() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // With the music switch off, playBgm must not create a player at all.
        SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", false)
        SoundManager.playBgm()
        assertNull(bgm())

        SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        SoundManager.playBgm()
        assertEquals(true, bgm()?.isPlaying)
        SoundManager.pauseBgm()
        assertFalse(bgm()!!.isPlaying)
        // Stopping must drop the player, leaving the field null.
        SoundManager.stopBgm()
        assertNull(bgm())
    }

    @Test
    fun anEffectReleasesThePlayerOfTheOneBefore() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val effect = SoundManager::class.java.getDeclaredField("effectPlayer").apply { isAccessible = true }
        SoundManager.playEffect(SoundManager.homeCoinType)
        val first = effect.get(SoundManager) as MediaPlayer
        SoundManager.playEffect(SoundManager.coinResultType)
        // The first effect player must be released before the second one plays; the shadow reports
        // that as END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        assertEquals(true, (effect.get(SoundManager) as MediaPlayer).isPlaying)
    }
}
