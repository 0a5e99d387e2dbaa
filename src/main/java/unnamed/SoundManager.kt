/*
 * Plays app sounds through MediaPlayer instances held in one singleton and created on first use.
 * Background music loops on its own player, which pause keeps and stopBgm discards. Each answer or
 * click sound reuses a dedicated player, starts only when that player is idle, and is skipped when
 * its stored switch (on by default) is off. playEffect builds a new player per call from a numeric
 * type and lowers the music while it plays. releaseAll frees the error, red-packet and click
 * players but not the music, guess or effect players.
 */
package unnamed

import android.media.MediaPlayer
import com.garrilix.common.R
import com.garrilix.common.app.AppConstants

object SoundManager {
    /**
     * Type codes for playEffect; codes 1 and 4 are private yet select the same clip, as do 2 and
     * 6.
     */
    @JvmStatic
    val homeCoinType: Int = 0

    private var redPacketComingType: Int = 1
    @JvmStatic
    val coinResultType: Int = 2
    @JvmStatic
    val lotteryType: Int = 3
    private var redPacketComing2Type: Int = 4
    @JvmStatic
    val randomSignType: Int = 5
    @JvmStatic
    val withdrawType: Int = 6
    @JvmStatic
    val countDownType: Int = 7
    @JvmStatic
    val clickType: Int = 8
    @JvmStatic
    val applaudType: Int = 9
    /**
     * Each player is null until its sound is first played, and again after it is released.
     */
    private var bgmPlayer: MediaPlayer? = null
    private var guessRightPlayer: MediaPlayer? = null
    private var guessFailPlayer: MediaPlayer? = null
    private var btnClickPlayer: MediaPlayer? = null
    private var errorPlayer: MediaPlayer? = null
    private var redPacketPlayer: MediaPlayer? = null
    private var effectPlayer: MediaPlayer? = null

    private var sparePlayer: MediaPlayer? = null
    private var reservePlayer: MediaPlayer? = null
    private var standbyPlayer: MediaPlayer? = null

    @JvmStatic
    fun playBgm() {
        // The stored switch defaults to true, so music plays until the user turns it off.
        if (!SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) {
            return
        }
        try {
            // Created only once; MediaPlayer.create returns null on failure, so the safe calls
            // below do nothing and the next call tries again.
            bgmPlayer = bgmPlayer ?: MediaPlayer.create(AppConstants.app, R.raw.dati_music)?.apply {
                isLooping = true
            }
            // Starting only an idle player keeps repeated calls from restarting the track; after
            // pauseBgm this resumes from the paused position.
            if (bgmPlayer?.isPlaying == false) {
                bgmPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun pauseBgm() {
        try {
            if (bgmPlayer?.isPlaying == true) {
                bgmPlayer?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setBgmVolume(volume: Float) {
        // Does nothing while no music player exists; 1f is full volume and 0.1f is the ducked
        // level playEffect uses.
        bgmPlayer?.setVolume(volume, volume)
    }

    @JvmStatic
    fun stopBgm() {
        bgmPlayer?.stop()
        bgmPlayer?.release()
        // Nulling lets the next playBgm create a fresh player instead of touching the released
        // one.
        bgmPlayer = null
    }

    @JvmStatic
    fun releaseAll() {
        sparePlayer?.stop()
        sparePlayer?.release()
        sparePlayer = null

        errorPlayer?.stop()
        errorPlayer?.release()
        errorPlayer = null

        redPacketPlayer?.stop()
        redPacketPlayer?.release()
        redPacketPlayer = null

        reservePlayer?.stop()
        reservePlayer?.release()
        reservePlayer = null

        standbyPlayer?.stop()
        standbyPlayer?.release()
        standbyPlayer = null

        btnClickPlayer?.stop()
        btnClickPlayer?.release()
        btnClickPlayer = null
    }

    @JvmStatic
    fun playGuessRight() {
        // Guess sounds are gated by the voice switch, while click, error and red-packet sounds use
        // the music switch.
        if (!SpUtils.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) {
            return
        }
        try {
            guessRightPlayer = guessRightPlayer ?: MediaPlayer.create(AppConstants.app, R.raw.answer_pic_guess_right)
            guessRightPlayer?.setVolume(1f, 1f)
            // Idle includes a player that finished earlier, so a second call replays the clip from
            // the start, while a call made during playback is ignored.
            if (guessRightPlayer?.isPlaying == false) {
                guessRightPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun playGuessFail() {
        if (!SpUtils.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) {
            return
        }
        try {
            guessFailPlayer = guessFailPlayer ?: MediaPlayer.create(AppConstants.app, R.raw.answer_pic_guess_fail)
            guessFailPlayer?.setVolume(1f, 1f)
            if (guessFailPlayer?.isPlaying == false) {
                guessFailPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun playBtnClick() {
        if (!SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) {
            return
        }
        try {
            // Shares its player with playClickSound, so whichever runs first creates it and both
            // reuse it.
            btnClickPlayer = btnClickPlayer ?: MediaPlayer.create(AppConstants.app, R.raw.answer_btn_click)
            btnClickPlayer?.setVolume(1f, 1f)
            if (btnClickPlayer?.isPlaying == false) {
                btnClickPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun playAnswerError() {
        if (!SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) {
            return
        }
        try {
            errorPlayer = errorPlayer ?: MediaPlayer.create(AppConstants.app, R.raw.answer_error)
            errorPlayer?.setVolume(1f, 1f)
            if (errorPlayer?.isPlaying == false) {
                errorPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun playAnswerRedPacket() {
        if (!SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) {
            return
        }
        try {
            redPacketPlayer = redPacketPlayer ?: MediaPlayer.create(AppConstants.app, R.raw.answer_red_packet)
            redPacketPlayer?.setVolume(1f, 1f)
            if (redPacketPlayer?.isPlaying == false) {
                redPacketPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun playClickSound() {
        // Unlike playBtnClick, this checks no preference switch, so the click sounds even with
        // music turned off.
        try {
            btnClickPlayer = btnClickPlayer ?: MediaPlayer.create(AppConstants.app, R.raw.answer_btn_click)
            btnClickPlayer?.setVolume(1f, 1f)
            if (btnClickPlayer?.isPlaying == false) {
                btnClickPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun playEffect(type: Int) {
        try {
            // Keeps the previous effect player so it can be released after the switch below.
            val dropped = effectPlayer
            // Example: type 10 matches no branch, so effectPlayer stays the previous one, nothing
            // is released, and that old clip replays if it has finished.
            when (type) {
                homeCoinType -> effectPlayer = MediaPlayer.create(AppConstants.app, R.raw.home_coin_anim_audio)
                redPacketComingType, redPacketComing2Type -> effectPlayer =
                    MediaPlayer.create(AppConstants.app, R.raw.red_packet_coming_audio)
                coinResultType, withdrawType -> effectPlayer =
                    MediaPlayer.create(AppConstants.app, R.raw.coin_or_withdraw_result_autio)
                lotteryType -> effectPlayer = MediaPlayer.create(AppConstants.app, R.raw.nine_lottery_running_audio)
                randomSignType -> effectPlayer = MediaPlayer.create(AppConstants.app, R.raw.red_sign_random_audio)
                countDownType -> effectPlayer = MediaPlayer.create(AppConstants.app, R.raw.red_count_down_audio)
                clickType -> effectPlayer = MediaPlayer.create(AppConstants.app, R.raw.red_packet_click_audio)
                applaudType -> effectPlayer = MediaPlayer.create(AppConstants.app, R.raw.chat_group_voice_applaud)
            }
            // The player a matched type replaces is released.
            if (dropped !== effectPlayer) dropped?.release()
            // A newly built player is idle here, so each matched call starts its clip; if create
            // returned null, playback is skipped and the music keeps its volume.
            effectPlayer?.setVolume(1f, 1f)
            if (effectPlayer?.isPlaying == false) {
                // Lower the background music while the effect plays, restore it when done
                setBgmVolume(0.1f)
                effectPlayer?.start()
                effectPlayer?.setOnCompletionListener {
                    resetVolume(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    private fun resetVolume(mediaPlayer: MediaPlayer) {
        // The finished player argument is unused; only the music volume is restored, to 1f.
        setBgmVolume(1f)
    }


}
