/*
 * Expanded video ad view that maps player states to the visibility of its overlay, control panel,
 * play and replay buttons, end card and video texture, and refreshes the host activity's play-time
 * text and progress bar on each playback tick. States arrive through applyPlayerMode, which
 * dispatches by ordinal to onPlayStart, onPlayStop, onPlayPause or onPlayEnd. The listener set by
 * setEventListener is cast to ALXQuanoNexVideoActivity in several places, so it has to be that
 * activity, and it should be set before playback. hideDeadline lives in the companion object, so
 * every instance reads and writes the same value.
 */
package com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.layout

import quanonex.BaseAdVideoView
import quanonex.ExpandEventListener
import quanonex.MuteAction
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.ALXQuanoNexVideoActivity
import com.ixvano.android.dmenunews.R
import app.download.ControllerStatus
import app.player2.AdSessionRegistry
import app.player2.PlayerState
import app.core2.BaseDecoder
import util.convertDpToPixel

class ExpandMediaLayout : BaseAdVideoView {
    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
    }

    var controlsOverlay: View? = null
    var controlPanel: LinearLayout? = null
    var playButton: ImageView? = null
    private var eventListener: ExpandEventListener? = null
    /**
     * Last position shown in the time text and progress bar; updatePlayback compares it with the
     * next reported position.
     */
    var playPosition: Long = 0L
    /**
     * When true, execute skips the base implementation.
     */
    internal var closeFinish = false

    fun setEventListener(eventListener: ExpandEventListener) {
        this.eventListener = eventListener
    }

    /**
     * Does nothing unless both an ad session for transactionId and a player exist; otherwise it
     * mutes or unmutes the player and hands the mute flag, session, current position and media URL
     * to MuteAction on BaseDecoder's thread.
     */
    fun settingPlaySound(mute: Boolean) {
        val registry = AdSessionRegistry
        registry.getAdSession(transactionId)?.also { session ->
            mAdMoviePlayer?.let { player ->
                player.setMuted(mute)
                val position = player.currentPosition
                val url = player.mediaUrl

                BaseDecoder.startThread(MuteAction(mute, session, position, url, this))
            }
        }
    }


    var playButton2: ImageView? = null

    var replayButton: ImageView? = null

    companion object {
        /**
         * Shared by all instances. State ordinal 7 sets it to Long.MAX_VALUE as a marker, and
         * state ordinal 1 clears it back to 0 while hiding the controller.
         */
        private var hideDeadline: Long = 0   // 0 は自動OFF
    }

    lateinit var containerLayout: RelativeLayout

    internal var initializeView: Boolean = false


    fun getLayout(videoHeight: Int, videoWidth: Int, screenW: Int, screenH: Int)
    : Pair<RelativeLayout.LayoutParams, RelativeLayout.LayoutParams> {
            return run {
                // ① ビデオ再生エリア
                val (videoH, videoW) = scaleToFit(
                    videoWidth,
                    videoHeight,
                    screenH - convertDpToPixel(55f, context),
                    screenW
                )



                // ② コントロールエリア
                val controlsParams =
                    RelativeLayout.LayoutParams(videoW.toInt(), videoH.toInt()).apply {
                        addRule(RelativeLayout.ALIGN_TOP)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                // Full width, but the same height as the video area, so the overlay lines up with
                // the video vertically.
                val overlayParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        controlsParams.height
                    ).apply {
                        addRule(RelativeLayout.ALIGN_TOP)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }

                Pair(controlsParams, overlayParams)
            }

    }

    /**
     * The cast to ALXQuanoNexVideoActivity? yields null only when no listener is set; any other
     * listener type throws. The UI refresh comes before trackPlaybackProgress and the hide check.
     */
    override fun updatePlayback(currentPosition: Long, duration: Long) {

        val animInterval = 300L
        playPosition = when {
            // If the reported position falls back by 1 to 300 ms from the last one shown, the
            // display jumps to the full duration instead. For example, last 10000, current 9800,
            // duration 15000: the difference is 200, so it shows 15000. A difference of 0, or of
            // more than 300, keeps currentPosition.
            playPosition - currentPosition in 1..animInterval -> duration
            else -> currentPosition
        }
        (eventListener as ALXQuanoNexVideoActivity?)?.apply {
            val playPosition =
                "${formatPlayTime(this@ExpandMediaLayout.playPosition)}/${formatPlayTime(duration)}"
            val playTimeTextView = findViewById<TextView>(R.id.play_time_text_view)
            playTimeTextView.text = playPosition

            val playProgressBar = findViewById<ProgressBar>(R.id.time_progress)
            // backgroundColor must be a string that Color.parseColor accepts, or this throws.
            playProgressBar.progressTintList = ColorStateList.valueOf(Color.parseColor(backgroundColor))
            playProgressBar.progressBackgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            // The durations and positions are in the bar's units, so progress/max tracks the
            // position as a fraction of duration.
            playProgressBar.max = duration.toInt()
            playProgressBar.progress = this@ExpandMediaLayout.playPosition.toInt()
        }
        trackPlaybackProgress(currentPosition, duration)

        // Zero turns the auto-hide off. Otherwise the replay and play buttons are hidden and the
        // controller is set to HIDE once the wall clock passes the deadline.
        if (hideDeadline > 0 && System.currentTimeMillis() > hideDeadline) {
            replayButton?.visibility = View.INVISIBLE
            playButton?.visibility = View.INVISIBLE
            eventListener?.let {
                (it as ALXQuanoNexVideoActivity).applySeekBarStatus(ControllerStatus.HIDE_CONTROLLER)
            }
        }

    }

    /**
     * When the view becomes invisible, the player is seeked back first, so the mode dispatch and
     * the time refresh that follow see the rewound position.
     */
    override fun onVisibilityState(visibilityState: Int) {
        if (visibilityState == View.INVISIBLE) {
            mAdMoviePlayer?.seekBack()
        }

        dispatchPlayerMode()
        mAdMoviePlayer?.run {
            updatePlayback(currentPosition, seekPosition)
        }

    }


    override fun release() {
        com.bumptech.glide.f_2.G().b(this)
    }

    // branches follow the declaration order of PlayerState
    override fun applyPlayerMode(mode: PlayerState) {
        when (mode.ordinal) {
            0, 4, 6, 8 -> onPlayPause()

            1 -> {
                // The marker left by the forced pause (ordinal 7) is cleared only here. Clearing
                // it also hides the seek-bar controller before the pause visuals are applied.
                if (hideDeadline == Long.MAX_VALUE) {
                    hideDeadline = 0L
                    eventListener?.let {
                        (it as ALXQuanoNexVideoActivity).applySeekBarStatus(ControllerStatus.HIDE_CONTROLLER)
                    }
                }

                replayButton?.visibility = View.INVISIBLE
                onPlayPause()
            }

            2 -> onPlayEnd()

            3 -> onPlayStop()

            5 -> onPlayStart()

            7 -> {
                eventListener?.let {
                    (it as ALXQuanoNexVideoActivity).applySeekBarStatus(ControllerStatus.APP_FORCE_PAUSE)
                }
                // Sets the marker that state ordinal 1 checks. The play button is shown before
                // onPlayStop, and onPlayStop keeps it visible unless the controller status is
                // HIDE.
                hideDeadline = Long.MAX_VALUE
                replayButton?.visibility = View.INVISIBLE
                playButton?.visibility   = View.VISIBLE
                onPlayStop()
            }

            else -> dispatchPlayerMode()
        }
    }

    /**
     * Once closeFinish is set, calls to execute have no effect.
     */
    override fun execute() {
        if (!closeFinish) {
            super.execute()
        }
    }

    override fun onPlayStart() {
        // The end card is shown and the texture hidden only when an end card exists; the other
        // visibility changes always apply.
        mEndCardView?.let { endCardView ->
            endCardView.visibility = View.VISIBLE
            mVideoTextureView?.visibility = View.INVISIBLE
        }
        replayButton?.visibility = View.INVISIBLE
        controlsOverlay?.visibility = View.VISIBLE
        controlPanel?.visibility = View.VISIBLE
        playButton?.visibility = View.INVISIBLE
        eventListener?.let { listener ->
            with(listener as ALXQuanoNexVideoActivity) {
                // Disables the expand layout while the start visuals are shown.
                findViewById<ConstraintLayout>(R.id.expand_layout).isEnabled = false
            }
        }
    }

    override fun onPlayStop() {
        mEndCardView?.visibility = View.INVISIBLE

        mVideoTextureView?.visibility = View.VISIBLE
        controlsOverlay?.visibility = View.INVISIBLE
        controlPanel?.visibility = View.INVISIBLE
        val controllerStatus = eventListener?.let {
            (it as ALXQuanoNexVideoActivity).seekBarStatus
        }
        // With no listener, controllerStatus is null, which is not HIDE_CONTROLLER, so the play
        // button is shown.
        if (controllerStatus != ControllerStatus.HIDE_CONTROLLER) {
            playButton?.visibility = View.VISIBLE
        }
    }

    override fun onPlayPause() {
        mEndCardView?.visibility = View.INVISIBLE
        mVideoTextureView?.visibility = View.VISIBLE
        controlsOverlay?.visibility = View.INVISIBLE
        playButton?.visibility = View.INVISIBLE
        controlPanel?.visibility = View.INVISIBLE
    }

    /**
     * Unlike onPlayPause, this also hides the video texture, so nothing of the player stays
     * visible.
     */
    override fun onPlayEnd() {
        mEndCardView?.visibility = View.INVISIBLE
        mVideoTextureView?.visibility = View.INVISIBLE
        controlsOverlay?.visibility = View.INVISIBLE
        controlPanel?.visibility = View.INVISIBLE
        playButton?.visibility = View.INVISIBLE

    }

}
