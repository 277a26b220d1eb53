/*
 * Builds the expanded video ad screen inside an ExpandMediaLayout. It attaches the player and
 * sizes the video and a transparent overlay container from the first media source and the screen
 * orientation. It then creates the end card, control panel, play and pause icons and a CTA
 * thumbnail, and wires each one to ExpandClickListener, ExpandActionCallback or
 * DispatchingClickListener. Finally it resumes, restarts or pauses playback according to the
 * player's current state and its state before expansion, and shows the icon that controllerStatus
 * asks for.
 */
package quanonex

import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.download.ControllerStatus
import app.player2.AdSession
import app.player2.MoviePlayer
import app.player2.PlayerState
import app.ui.listeners.DispatchingClickListener
import app.util4.dpToPx
import clickstate.SportsViewModel
import com.bumptech.glide.Glide
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.ALXQuanoNexVideoActivity
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.layout.ExpandMediaLayout
import com.ixvano.android.dmenunews.R
import numeric.MathUtil
import tasks.ExpandRetryRunnable

class ExpandLayoutRunnable(
    private val layout: ExpandMediaLayout,
    private val player: MoviePlayer,
    private val data: AdSession,
    private val controllerStatus: ControllerStatus,
    private val sourceId: Int,
    private val previousState: PlayerState
) : Runnable {
    override fun run() {
        // This is stored first because every later step reads the player back through
        // layout.mAdMoviePlayer, not through the constructor field.
        layout.mAdMoviePlayer = player
        layout.setBackgroundColor(Color.BLACK)
        val context = layout.context
        // 50dp in pixels, rounded to the nearest whole pixel by adding 0.5 before truncating: at
        // density 2.625 this gives 131.25 + 0.5 = 131.75, which becomes 131.
        val playbackControlHeight =
            (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                50f,
                context.resources.displayMetrics
            ) + 0.5f).toInt()
        val vastXmlData = data.vastXmlData
        // Only the first source's size is used, and an empty sources list throws
        // IndexOutOfBoundsException.
        val mediaWidth = vastXmlData.sources[0].width.toInt()
        val mediaHeight = vastXmlData.sources[0].height.toInt()

        val layoutParamsPair: Pair<RelativeLayout.LayoutParams, RelativeLayout.LayoutParams>
        // There are three cases: a landscape device; a portrait device with a landscape or square
        // video; and everything else, meaning a portrait video, or a square video when the layout
        // is not taller than it is wide.
        if (layout.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 端末横の場合
            val fitSize =
                BaseAdVideoView.scaleToFit(
                    mediaWidth,
                    mediaHeight,
                    layout.height,
                    layout.width
                )
            // scaleToFit is given the layout's height before its width, and its result is read
            // back the same way: first is used as the height and second as the width.
            val videoLayoutParams =
                RelativeLayout.LayoutParams(
                    fitSize.second,
                    fitSize.first
                )
            videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            // -1 is MATCH_PARENT, so the overlay container spans the full width at exactly the
            // video's height and is centred along with it.
            val containerLayoutParams = RelativeLayout.LayoutParams(-1, videoLayoutParams.height)
            containerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            layoutParamsPair = Pair(videoLayoutParams, containerLayoutParams)
        } else if (mediaHeight <= mediaWidth && (mediaHeight != mediaWidth || layout.height > layout.width)) {
            // 端末縦 (動画は横) の場合
            val fitSize =
                BaseAdVideoView.scaleToFitSwapped(
                    mediaHeight,
                    mediaWidth,
                    layout.width,
                    layout.height
                )
            // A 1920x1080 video on a portrait screen reaches this branch, and so does a 1080x1080
            // video in a 1080x1920 layout; fitSize.first is the scaled video height.
            val videoHeight = fitSize.first
            val availableHeight = layout.height - videoHeight
            val context2 = layout.context
            // If less than 80dp would remain beside the fitted video, the layout's own
            // createLayoutParams sizes it instead. For example, a 1920 px layout with a 1080 px
            // video leaves 840 px, which is above 240 px at density 3, so the centred path is
            // taken.
            if (availableHeight < dpToPx(80f, context2)) {
                layoutParamsPair =
                    layout.createLayoutParams(
                        mediaHeight,
                        mediaWidth,
                        layout.width,
                        layout.height
                    )
            } else {
                val videoLayoutParams2 =
                    RelativeLayout.LayoutParams(
                        fitSize.second,
                        videoHeight
                    )
                videoLayoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT)
                val containerLayoutParams2 =
                    RelativeLayout.LayoutParams(-1, videoLayoutParams2.height)
                containerLayoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT)
                layoutParamsPair = Pair(videoLayoutParams2, containerLayoutParams2)
            }
        } else {
            // 端末縦 (動画も縦) の場合
            layoutParamsPair =
                layout.createLayoutParams(
                    mediaHeight,
                    mediaWidth,
                    layout.width,
                    layout.height
                )
        }
        val videoLayoutParams = layoutParamsPair.first
        // The texture view gets the video params, and the end card below reuses the same object,
        // so it takes the video's size and position.
        layout.createTextureView(videoLayoutParams)
        val attributes = vastXmlData.attributes
        val mediaURL = attributes?.staticResource?.url
        // The end card is created only when the VAST attributes carry a static resource URL;
        // otherwise mEndCardView is not assigned here.
        if (mediaURL != null) {
            // 広告終了後の画像を作成
            layout.mEndCardView = layout.createEndCardView(mediaURL)
            val endCardView = layout.mEndCardView
            endCardView!!.layoutParams = videoLayoutParams
        }
        // 再生ボタンなどを含むオーバーレイ枠を作成
        layout.controlsOverlay = layout.createTouchOverlay()
        layout.controlPanel = layout.createOverlayLayout()
        // One 150x40dp params object is shared by both the replay button and the market link
        // button.
        val layoutParams =
            RelativeLayout.LayoutParams(
                dpToPx(150f, layout.context),
                dpToPx(40f, layout.context)
            )
        val replayButton =
            layout.createButtonView(
                layoutParams,
                R.drawable.repeat01,
                data.trackingUrl7
            )
        // Mode 1 of ExpandClickListener restarts playback, records a rewind and re-enables the
        // activity's expand layout.
        replayButton.setOnClickListener(ExpandClickListener(layout, 1))
        layout.controlPanel!!.addView(replayButton)
        val marketLinkButton =
            layout.createButtonView(
                layoutParams,
                R.drawable.link01,
                data.trackingUrl6
            )
        val controlPanel = layout.controlPanel
        controlPanel!!.addView(marketLinkButton)
        // Mode 1 routes market link taps to the layout's end-card click handler.
        val onClickListener: () -> Unit = ExpandActionCallback(1, layout, data)

        marketLinkButton.setOnClickListener(DispatchingClickListener(0, SportsViewModel(), onClickListener))
        val relativeLayout = RelativeLayout(layout.context)
        relativeLayout.setBackgroundColor(0)
        layout.containerLayout = relativeLayout
        val containerLayout = layout.containerLayout
        containerLayout?.layoutParams = layoutParamsPair.second
        val containerLayout2 = layout.containerLayout
        containerLayout2?.bringToFront()
        layout.addView(layout.containerLayout)
        val containerLayout3 = layout.containerLayout
        // The control panel goes into the container first, and the play and pause icons are added
        // after it, so they are drawn above it.
        containerLayout3?.addView(layout.controlPanel)
        val playButton =
            layout.createInlineInfoIcon(
                playbackControlHeight,
                R.drawable.play,
                data.trackingUrl3
            )
        layout.playButton = playButton
        // Mode 0 of ExpandClickListener resumes playback, shows the pause icon and hides this one.
        playButton.setOnClickListener(ExpandClickListener(layout, 0))
        val containerLayout4 = layout.containerLayout
        containerLayout4?.addView(layout.playButton)
        val replayButton2 =
            layout.createInlineInfoIcon(
                playbackControlHeight,
                R.drawable.pause,
                data.trackingUrl4
            )
        // Despite the field name, this holds the pause-drawable icon; its clicks go to
        // DispatchingClickListener with mode 4, the player and the layout.
        layout.replayButton = replayButton2
        replayButton2.setOnClickListener(DispatchingClickListener(4, player, layout))
        val containerLayout5 = layout.containerLayout
        containerLayout5?.addView(layout.replayButton)
        val textureView = layout.mVideoTextureView
        // The player is bound to a texture view, and initializeView is set, only when a texture
        // view exists; startPosition is taken from layout.textureViewId.
        if (textureView != null) {
            layout.mAdMoviePlayer?.changeTextureView(textureView)
            val adMoviePlayer = layout.mAdMoviePlayer
            if (adMoviePlayer != null) {
                adMoviePlayer.startPosition = layout.textureViewId
            }
            val mediaEventListener: ALXMediaEventListener? = layout.eventListener
            if (mediaEventListener != null) {
                // The event listener must be an ALXQuanoNexVideoActivity here, or the cast throws.
                val activity = mediaEventListener as ALXQuanoNexVideoActivity
                // Applies a constraint set with cleared anchors to a new ConstraintLayout
                val constraintLayout = ConstraintLayout(activity)
                val constraintSet = ConstraintSet()
                constraintSet.clone(constraintLayout)
                constraintSet.clear(1, 1)
                constraintSet.clear(3, 3)
                constraintSet.clear(4, 4)
                constraintSet.clear(2, 2)
                constraintSet.applyTo(constraintLayout)
                constraintLayout.setConstraintSet(null)
                constraintLayout.requestLayout()
            }
            layout.initializeView = true
        }
        // With a texture view, a CTA thumbnail is placed below it at the parent's right edge.
        // Without one, any existing thumbnail is hidden and the activity's own CTA listener is set
        // instead.
        if (layout.mVideoTextureView != null) {
            layout.thumbnailView = ImageView(layout.context)
            // 100x30dp is scaled by density and rounded with MathUtil.roundToInt; at density 3
            // this gives 300x90 px.
            val xdp =
                100f *
                        layout.context.resources.displayMetrics.density
            val ydp =
                30f *
                        layout.context.resources.displayMetrics.density
            val thumbnailLayoutParam =
                RelativeLayout.LayoutParams(
                    MathUtil.roundToInt(xdp),
                    MathUtil.roundToInt(ydp)
                )
            // A pixel value used for both the top and the right side edges
            val dpOffset = (10f * layout.context.resources.displayMetrics.density).toInt()
            thumbnailLayoutParam.setMargins(0, dpOffset, dpOffset, 0)
            layout.mVideoTextureView?.let { textureVidwe ->
                thumbnailLayoutParam.addRule(
                    RelativeLayout.BELOW,
                    textureVidwe.id
                )
                thumbnailLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            val thumbnailViewLayout = layout.thumbnailView!!
            thumbnailViewLayout.bringToFront()
            thumbnailViewLayout.layoutParams = thumbnailLayoutParam
            val onClickListener: () -> Unit =
                ExpandActionCallback(
                    0,
                    layout,
                    data
                )
            // Mode 0 routes thumbnail taps to the layout's CTA click handler.
            thumbnailViewLayout.setOnClickListener(DispatchingClickListener(0, SportsViewModel(), onClickListener))
            val expandCtaImageId = R.drawable.expand_cta
            val imageUrl = data.trackingUrl5
            // The bundled expand_cta drawable is shown while the image at trackingUrl5 loads.
            Glide.with(layout)
                .load(imageUrl)
                .placeholder(expandCtaImageId)
                .into(thumbnailViewLayout)
            layout.addView(layout.thumbnailView)
            // ExpandRetryRunnable is queued on the texture view rather than run inline, so it runs
            // in a later pass of the view's message loop.
            layout.mVideoTextureView!!.post(ExpandRetryRunnable(sourceId, layout, data))
        } else {
            val thumbnailViewLayout2 = layout.thumbnailView
            thumbnailViewLayout2?.visibility = 4
            val mediaEventListener2: ALXMediaEventListener? = layout.eventListener
            if (mediaEventListener2 != null) {
                (mediaEventListener2 as ALXQuanoNexVideoActivity).setCtaClickListener(data)
            }
        }
        val adMoviePlayer2 = layout.mAdMoviePlayer
        // The layout is registered as a movie event listener before any of the playback calls
        // below.
        adMoviePlayer2?.addMovieEventListener(layout)
        if (adMoviePlayer2 != null) {
            val playbackController = adMoviePlayer2.exoPlayer
            // A null playback controller counts as not playing. A finished player enters this
            // block, as does a stopped one. A player that is still playing and has not finished
            // skips it and is paused through onPlayPause.
            if (!(playbackController?.isPlayingNow() ?: false) || PlayerState.FINISHED == adMoviePlayer2.playerState) {
                val playerState = adMoviePlayer2.playerState
                // A finished player is rewound with seekBack only when there is no end card; it
                // then goes through onPlayPause followed by onPlayStart.
                if (playerState == PlayerState.FINISHED) {
                    if (layout.mEndCardView == null) {
                        layout.mAdMoviePlayer?.seekBack()
                    }
                    layout.onPlayPause()
                    layout.onPlayStart()
                } else {
                    // Playback restarts at once if the state before expansion was LIFECYCLE_PAUSED
                    // or the player is now in RESUME; otherwise dispatchPlayerMode handles it.
                    if (previousState == PlayerState.LIFECYCLE_PAUSED || playerState == PlayerState.RESUME) {
                        adMoviePlayer2.startPlayback()
                    } else {
                        layout.dispatchPlayerMode()
                    }
                }
            } else {
                layout.onPlayPause()
            }
        }
        // VISIBLE_REWIND reveals the pause-drawable icon held in replayButton, VISIBLE_PAUSE and
        // INIT reveal the play icon, and GONE leaves both icons as they were created.
        when (controllerStatus) {
            ControllerStatus.VISIBLE_REWIND -> {
                layout.replayButton?.visibility =
                    View.VISIBLE
            }

            ControllerStatus.VISIBLE_PAUSE -> {
                layout.playButton?.visibility =
                    View.VISIBLE
            }

            ControllerStatus.GONE -> {
            }

            ControllerStatus.INIT -> {
                layout.playButton?.visibility = View.VISIBLE
            }
        }
        val player = layout.mAdMoviePlayer
        // A null player yields a null state, which is not APP_PAUSE, so this block still runs.
        if (player?.playerState != PlayerState.APP_PAUSE) {
            when (controllerStatus) {
                ControllerStatus.VISIBLE_REWIND -> {
                    layout.replayButton?.visibility =
                        View.VISIBLE
                }

                ControllerStatus.VISIBLE_PAUSE -> {
                    layout.playButton?.visibility =
                        View.VISIBLE
                }

                else -> {}
            }
        }
        // Requests a redraw after all the view and visibility changes above.
        layout.invalidate()
    }
}
