package app.player.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import app.player3.PlayerError
import jp.co.dortavo.ui.playerview.PlayerView
import playersession.PlayerSession
import playerui.PlaybackState
import playerui.PlayerMenuListener

/**
 * The player's controls: takes the player view's taps to the session (play, pause, seek, mute) and shows the
 * session's state on the view (loading, play/pause button, time, seek bar, mute, error). While the video plays the
 * controls hide three seconds after the last touch; a touch shows them again.
 */
class ControllerState(
    val playback: PlayerSession,
    val view: PlayerView,
) : PlayerMenuListener {
    private val handler = Handler(Looper.getMainLooper())
    val hideTimer = Runnable { view.setControllerVisibility(false) }

    init {
        view.setListener(this)
        // No settings menu, full-screen mode or ad break is wired to the article's player.
        view.setSettingsButtonVisibility(false)
        view.setFullScreenButtonVisibility(false)
        view.setAdControllerVisibility(false)
    }

    fun onLoading() {
        view.setProgressBarVisibility(true)
        view.setPlaybackButtonState(PlaybackState.INVISIBLE)
        view.setSeekbarEnabled(false)
    }

    /** The meta's duration (seconds), shown before the media is loaded. */
    fun onMeta(durationSec: Long) = view.setDurationSec(durationSec)

    fun onReady(durationSec: Long?) {
        view.setProgressBarVisibility(false)
        durationSec?.let { view.setDurationSec(it) }
        onPosition(playback.positionSec)
        view.setSeekbarEnabled(true)
        if (!playback.player.isPlaying) view.setPlaybackButtonState(PlaybackState.PLAY)
    }

    fun onPlayingChanged(playing: Boolean) {
        view.setPlaybackButtonState(if (playing) PlaybackState.PAUSE else PlaybackState.PLAY)
        onTouchDown()
    }

    fun onPosition(positionSec: Long) = view.setPositionSec(positionSec)

    fun onMuteChanged(mute: Boolean) = view.setMuteState(mute)

    fun onError(error: PlayerError) {
        handler.removeCallbacks(hideTimer)
        view.setProgressBarVisibility(false)
        view.setControllerVisibility(false)
        view.errorView.messageText.setText(error.messageRes)
        view.errorView.visibility = View.VISIBLE
    }

    /** Shows the controls; while the video plays they hide again after three seconds. */
    fun onTouchDown() {
        if (view.errorView.visibility == View.VISIBLE) return
        view.setControllerVisibility(true)
        handler.removeCallbacks(hideTimer)
        if (playback.player.isPlaying) handler.postDelayed(hideTimer, 3000L)
    }

    fun dismiss() = handler.removeCallbacks(hideTimer)

    override fun onPlay() = playback.play()

    override fun onPause() = playback.pause()

    override fun onSeek(sec: Long, relative: Boolean) = playback.seekTo(if (relative) playback.positionSec + sec else sec)

    override fun onMute(mute: Boolean) = playback.setMute(mute)

    override fun onSettings() = Unit

    override fun onFullScreen() = Unit

    override fun onSkip() = Unit
}
