/*
 * An abstract inline ad video view that binds a player to its own TextureView and decides on each
 * position update whether to attach the player and start it, or detach it and pause. Visibility is
 * measured as the share of the view's area on screen, and a view at least half visible takes the
 * player. Playback positions flow through trackPlaybackProgress and trackProgressEvents. These
 * fire VAST-style tracking guarded by flags on the session found under transactionId in
 * AdSessionRegistry, so each event fires once per session. Click handlers pause a playing video
 * and then open a link or launch the video activity, and subclasses supply the UI through the
 * abstract hooks.
 */
package quanonex

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.ALXQuanoNexVideoActivity

import ads.timing.AdDelegate
import ads.timing.AdFormat
import ads.timing.AdViewEvent
import ads.timing.ResponseTimeTracker
import ads.timing.UrlOpener
import allox.AlloxHelper
import app.dispatch6.TaggedDispatcher
import app.math.MathUtil
import app.player2.AdSession
import app.player2.AdSessionRegistry
import app.player2.MovieEventListener
import app.player2.MoviePlayer
import app.player2.PlaybackCallback
import app.player2.PlayerState
import app.tracking.ClickAction
import app.tracking.TrackingEvent
import app.util2.ViewUtilsBase
import app.view2.ActionCallback

/**
 * Subclasses must implement the six abstract hooks; visibility changes of both the view and its
 * window reach them only through onVisibilityState, because the two framework overrides below are
 * final.
 */
abstract class BaseAdVideoView(context: Context, attrs: AttributeSet?) : 
    RelativeLayout(context, attrs, 0), ActionCallback, MovieEventListener, PlaybackCallback {

    /**
     * Server-side tracking through sendVideoTrack is skipped unless both placementId and
     * transactionId are non-empty.
     */
    internal var placementId: String? = null
    internal var delegate: AdDelegate? = null

    /**
     * Only read when a banner session's tracker receives the InView event after the viewable
     * impression.
     */
    var adSession: ResponseTimeTracker? = null
    var mVideoTextureView: TextureView? = null

    /**
     * The key for every AdSessionRegistry lookup in this class, so all one-shot tracking flags
     * live on the session stored under it.
     */
    internal var transactionId: String = ""

    /**
     * While false, resume, expand and icon-view tracking report -1 as the position instead of a
     * real playback position.
     */
    internal var mStartFlag = false
    /**
     * Set after the player was moved onto this texture while the view was only partly visible. It
     * blocks a second swap on later updates and is cleared when that partial state ends or audio
     * is allowed.
     */
    var changedSmallTextureView = false
    /**
     * When true, openLink returns without opening anything.
     */
    internal var responseCleared = false
    internal var layoutExpandView = false

    internal var mAdMoviePlayer: MoviePlayer? = null
    /**
     * Passed to the video activity as the "ID" extra when the view is expanded.
     */
    internal var mMoviePlayerViewId: Long = 0
    /**
     * Only its presence matters to handleEndCardClick, which then uses the companion click URL
     * instead of the main click-through URL.
     */
    internal var mEndCardView: ImageView? = null
    /**
     * When present, icon view tracking depends on this icon being on screen instead of on the
     * empty rect.
     */
    internal var mInlineInfoIconView: ImageView? = null

    abstract fun onVisibilityState(visibility: Int)
    /**
     * Receives the player's current position and its seekPosition, in that order.
     */
    abstract fun updatePlayback(currentPosition: Long, duration: Long)
    abstract fun onPlayStart()
    abstract fun onPlayStop()
    abstract fun onPlayPause()
    abstract fun onPlayEnd()

    /**
     * Sends resume tracking at most once per session, guarded by resumeTracked; handleExpandClick
     * calls it when the player has FINISHED or FAILED.
     */
    fun trackResume() {
        val session = AdSessionRegistry.getAdSession(transactionId)
        val player = mAdMoviePlayer
        if (session != null && player != null) {
            val pos = if (mStartFlag) player.getCurrentPosition() else -1L
            val data = session.vastXmlData
            if (!data.resumeTracked) {
                data.resumeTracked = true
                ViewUtilsBase.handleVideoTrackingObjects(TrackingEvent.RESUME, data.resumeUrls, pos, player.getMediaUrl())
                if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                    ViewUtilsBase.sendVideoTrack(placementId!!, transactionId, TrackingEvent.RESUME)
                }
            }
        }
    }

    /**
     * Reports the rewind URLs once per session at position 0; unlike resume, it sends no
     * server-side track.
     */
    fun trackRewind() {
        val session = AdSessionRegistry.getAdSession(transactionId)
        val player = mAdMoviePlayer
        if (session != null && player != null) {
            val data = session.vastXmlData
            if (!data.rewindTracked) {
                data.rewindTracked = true
                ViewUtilsBase.handleVideoTrackingObjects(TrackingEvent.REWIND, data.rewindUrls, 0L, player.getMediaUrl())
            }
        }
    }

    /**
     * Pauses the shared player only when audio is not allowed, no texture ids remain registered in
     * pendingCallbacks, and it is playing, so the last detaching view stops playback.
     */
    fun pausePlayerIfIdle() {
        val player = mAdMoviePlayer
        if (player != null && !player.audioAllowed && player.pendingCallbacks.size == 0 && 
            player.playerState == PlayerState.PLAYING) {
            player.pausePlayback()
        }
    }

    /**
     * Registers this view's texture with the player and moves playback onto it only on the first
     * run, when no other view is registered and the player is not already bound here.
     * startPosition records the texture id last bound.
     */
    fun attachPlayer(player: MoviePlayer) {
        // The contains check keeps the id unique, so a size of 1 below means only this view is
        // registered.
        if (!player.pendingCallbacks.contains(textureViewId)) {
            player.pendingCallbacks.add(textureViewId)
        }
        if (player.startPosition != textureViewId && player.pendingCallbacks.size == 1 && 
            player.isFirstRun) {
            mVideoTextureView?.let { player.changeTextureView(it) }
            player.isFirstRun = false
            // isFirstRun is cleared before the runnable is posted 50 ms later; this method then
            // refreshes state either way.
            handler.postDelayed(PlayerStateRunnable(player, 1), 50L)
            player.startPosition = textureViewId
        }
        updateOnPlayerState(player)
    }

    /**
     * Starts a READY or PAUSED player only if this view is at least half visible. PLAYING,
     * RELEASED and STOPPED are left untouched with no UI update, and every other state just
     * reports its position to updatePlayback.
     */
    fun updateOnPlayerState(player: MoviePlayer) {
        when (player.playerState) {
            PlayerState.PLAYING -> return
            PlayerState.RELEASED, PlayerState.STOPPED -> return
            PlayerState.READY, PlayerState.PAUSED -> {
                if (isMostlyVisible()) {
                    player.startPlayback()
                }
                updatePlayback(player.getCurrentPosition(), player.seekPosition)
                return
            }
            else -> {
                updatePlayback(player.getCurrentPosition(), player.seekPosition)
                return
            }
        }
    }

    /**
     * Runs only once the player is ready. With audio allowed it only refreshes state. When the
     * window is hidden this view unregisters and may pause the player. Otherwise it fires icon
     * view tracking and then attaches or hands off by visibility.
     */
    override fun updatePositions() {
        val player = mAdMoviePlayer
        if (player != null && player.ready) {
            if (player.audioAllowed) {
                updateOnPlayerState(player)
                changedSmallTextureView = false
            } else if (windowVisibility != View.VISIBLE) {
                player.pendingCallbacks.remove(textureViewId)
                pausePlayerIfIdle()
            } else {
                // The rect is never filled here, so without an icon view the area stays zero
                val rect = Rect()
                val visibleArea = rect.height().toLong() * rect.width().toLong()

                // With an icon view, the check requires this view VISIBLE and attached, the icon's
                // global visible rect obtained, and the icon's measured width times height above
                // zero.
                val isVisible = if (mInlineInfoIconView != null) {
                    visibility == View.VISIBLE && rootView.parent != null && 
                        (mInlineInfoIconView == null || mInlineInfoIconView!!.getGlobalVisibleRect(rect)) &&
                        (mInlineInfoIconView!!.height.toLong() * mInlineInfoIconView!!.width.toLong()) > 0L
                } else {
                    visibleArea > 0L
                }

                if (isVisible && mAdMoviePlayer != null) {
                    val pos = if (mStartFlag) getPlaybackPosition(mAdMoviePlayer!!) else -1L
                    val session = AdSessionRegistry.getAdSession(transactionId)
                    if (session != null && session.vastXmlData.iconClickTracking != null) {
                        val icon = session.vastXmlData.iconClickTracking
                        // The icon's clicked flag serves as the one-shot guard here, so icon view
                        // tracking fires at most once per session.
                        if (!icon!!.clicked) {
                            icon.clicked = true
                            ViewUtilsBase.handleVideoTrackingUrls(TrackingEvent.ICON_VIEW_TRACKING, 
                                icon.urls, pos, mAdMoviePlayer!!.getMediaUrl())
                        }
                    }
                }

                // At half or more of the view's area on screen the player is attached; below that,
                // updateTextureOnVisibility detaches it or does a partial-visibility swap.
                if (isMostlyVisible()) {
                    attachPlayer(player)
                } else {
                    updateTextureOnVisibility(player)
                }
            }
        }
    }

    /**
     * Reports completion once per session, using the player's seekPosition rather than its live
     * position.
     */
    override fun trackComplete() {
        val session = AdSessionRegistry.getAdSession(transactionId)
        val player = mAdMoviePlayer
        if (session != null && player != null) {
            val pos = player.seekPosition
            val url = player.getMediaUrl()
            val data = session.vastXmlData
            if (!data.completeTracked) {
                data.completeTracked = true
                ViewUtilsBase.handleVideoTrackingObjects(TrackingEvent.COMPLETE, data.completeUrls, pos, url)
                if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                    ViewUtilsBase.sendVideoTrack(placementId!!, transactionId, TrackingEvent.COMPLETE)
                }
            }
        }
    }

    /**
     * Maps the player state to a hook: PLAYING, PAUSED and PLAYBACK_FINISHED all go to
     * onPlayPause, and FINISHED and FAILED go to onPlayStop. A missing player or any other state
     * calls nothing.
     */
    fun dispatchPlayerMode() {
        val state = mAdMoviePlayer?.playerState
        when (state) {
            PlayerState.READY -> onPlayStart()
            PlayerState.PLAYING -> onPlayPause()
            PlayerState.PAUSED -> onPlayPause()
            PlayerState.ENDED -> onPlayEnd()
            PlayerState.FINISHED -> onPlayStop()
            PlayerState.PLAYBACK_FINISHED -> onPlayPause()
            PlayerState.FAILED -> onPlayStop()
            else -> {}
        }
    }

    /**
     * Click tracking uses the session registered under transactionId, while the click-through URL
     * comes from the data argument. The video is paused before the link opens.
     */
    fun handleCtaClick(data: AdSession) {
        if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId) &&
            !TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
            ViewUtilsBase.sendVideoTrack(placementId!!, transactionId, TrackingEvent.CTA_CLICK)
        }
        
        val session = AdSessionRegistry.getAdSession(transactionId)
        val player = mAdMoviePlayer
        if (session != null && player != null) {
            val pos = getPlaybackPosition(player)
            ViewUtilsBase.handleVideoTrackingUrls(TrackingEvent.CLICK_TRACKING, 
                session.vastXmlData.clickTrackingUrls, pos, player.getMediaUrl())
        }
        
        val clickThrough = data.vastXmlData.clickThroughUrl
        if (clickThrough != null) {
            val p = mAdMoviePlayer
            if (p != null && p.playerState == PlayerState.PLAYING) {
                p.pausePlayback()
            }
            openLink(data.openMethod, clickThrough, delegate)
        }
    }

    /**
     * With an end card, it sends companion click tracking at the player's seekPosition and opens
     * the companion URL. Without one, it sends the main click tracking and opens the click-through
     * URL. Nothing opens when the chosen URL is null.
     */
    fun handleEndCardClick(data: AdSession) {
        val vastData = data.vastXmlData
        if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId) &&
            !TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
            ViewUtilsBase.sendVideoTrack(placementId!!, transactionId, TrackingEvent.END_CLICK)
        }

        var clickUrl: String? = null
        
        if (mEndCardView != null) {
            val companion = vastData.companionAttributes
            if (companion != null && companion.urls != null) {
                val player = mAdMoviePlayer
                if (player != null) {
                    ViewUtilsBase.handleVideoTrackingUrls(TrackingEvent.COMPANION_CLICK_TRACKING, 
                        companion.urls, player.seekPosition, player.getMediaUrl())
                }
            }
            if (companion != null) {
                clickUrl = companion.url
            }
        } else {
            if (mAdMoviePlayer?.audioAllowed == true) {
            }
            
            val session = AdSessionRegistry.getAdSession(transactionId)
            val player = mAdMoviePlayer
            if (session != null && player != null) {
                ViewUtilsBase.handleVideoTrackingUrls(TrackingEvent.CLICK_TRACKING, 
                    session.vastXmlData.clickTrackingUrls, getPlaybackPosition(player), player.getMediaUrl())
            }
            clickUrl = vastData.clickThroughUrl
        }

        if (clickUrl != null) {
            val p = mAdMoviePlayer
            if (p != null && p.playerState == PlayerState.PLAYING) {
                p.pausePlayback()
            }
            openLink(data.openMethod, clickUrl, delegate)
        }
    }

    /**
     * Sends expand, fullscreen and player-expand tracking once per session, restarts a stopped,
     * finished or failed player, and records the ExoPlayer position as lastSeekTime. It then
     * allows audio and opens the video activity with this view's identifiers.
     */
    fun handleExpandClick(data: AdSession) {
        val player = mAdMoviePlayer
        if (player != null) {
            val pos = if (mStartFlag) player.getCurrentPosition() else -1L
            val xml = data.vastXmlData
            if (!xml.expandTracked) {
                xml.expandTracked = true
                ViewUtilsBase.handleVideoTrackingObjects(TrackingEvent.EXPAND, xml.expandUrls, pos, player.getMediaUrl())
                ViewUtilsBase.handleVideoTrackingObjects(TrackingEvent.FULLSCREEN, xml.fullscreenUrls, pos, player.getMediaUrl())
                ViewUtilsBase.handleVideoTrackingObjects(TrackingEvent.PLAYER_EXPAND, xml.playerExpandUrls, pos, player.getMediaUrl())
                if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                    ViewUtilsBase.sendVideoTrack(placementId!!, transactionId, TrackingEvent.PLAYER_EXPAND)
                }
            }
        }

        val state = mAdMoviePlayer?.playerState
        if (state == PlayerState.FINISHED || state == PlayerState.FAILED) {
            AlloxHelper.logDebug("clickExpandEvent trackingResume()")
            trackResume()
        } else {
            AlloxHelper.logDebug("clickExpandEvent click")
        }

        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity;
        // CLEAR_TOP reuses an existing instance of the activity in the stack.
        val intent = Intent(context, ALXQuanoNexVideoActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("ID", mMoviePlayerViewId)
            putExtra("placementId", placementId)
            putExtra("transactionId", transactionId)
        }

        val modeAction = mAdMoviePlayer?.playerState
        if (modeAction != PlayerState.STOPPED && modeAction != PlayerState.FINISHED && modeAction != PlayerState.FAILED) {
            AlloxHelper.logDebug("player mode: ${mAdMoviePlayer?.playerState} (pid:$placementId, tid:$transactionId)")
        } else {
            mAdMoviePlayer?.startPlayback()
        }

        mAdMoviePlayer?.let { player ->
            player.exoPlayer?.let { exo ->
               player.lastSeekTime = exo.currentPosition
            }
        }

        // With audioAllowed set, pausePlayerIfIdle never pauses, and updatePositions takes its
        // first branch, skipping visibility-driven detaching.
        mAdMoviePlayer?.let { it.audioAllowed = true }
        context.startActivity(intent)
    }

    /**
     * IN_APP_FOR_VIDEO_REWARD goes through openClickUrl with false as the last argument, while
     * WEBVIEW opens the URL in a web view; both receive the delegate.
     */
    fun openLink(action: ClickAction, url: String, delegate: AdDelegate?) {
        if (responseCleared) return
        when (action) {
            ClickAction.IN_APP_FOR_VIDEO_REWARD -> {
                UrlOpener.openClickUrl(context, url, delegate, false)
            }
            ClickAction.WEBVIEW -> {
                UrlOpener.openInWebView(context, url, delegate)
            }
        }
    }

    /**
     * -1 until a texture view exists. This value is the key used in pendingCallbacks and compared
     * with the player's startPosition.
     */
    internal val textureViewId: Long
        get() = mVideoTextureView?.id?.toLong() ?: -1L

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        onVisibilityState(visibility)
    }

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        onVisibilityState(visibility)
    }

    /**
     * Returns a centered, vertical, transparent container without adding it; the caller must add
     * it to a parent.
     */
    fun createOverlayLayout(): LinearLayout {
        val params = LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = params
            id = View.generateViewId()
            setBackgroundColor(Color.TRANSPARENT)
            bringToFront()
        }
    }

    /**
     * Loads imageUrl when given, otherwise the drawable resource itself; the view is returned
     * unattached.
     */
    fun createButtonView(buttonParam: LayoutParams, resourceId: Int, imageUrl: String?): ImageView {
        val imageView = ImageView(context)
        imageView.layoutParams = buttonParam
        imageView.id = View.generateViewId()
        imageView.bringToFront()
        if (imageUrl != null) {
            Glide.with(this).load(imageUrl).e(resourceId).into(imageView)
        } else {
            Glide.with(this).load(resourceId).into(imageView)
        }
        return imageView
    }

    /**
     * Adds the image as a full-width centered child at once; handleEndCardClick only takes its
     * companion path if the caller also stores it in mEndCardView.
     */
    fun createEndCardView(endImageUrl: String): ImageView {
        val imageView = ImageView(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        }
        imageView.layoutParams = params
        imageView.visibility = View.VISIBLE
        Glide.with(this).load(endImageUrl).into(imageView)
        addView(imageView)
        return imageView
    }

    /**
     * Alpha 127 of 255 gives a roughly half-transparent black layer, and being clickable it takes
     * touches meant for views below it.
     */
    fun createTouchOverlay(): View {
        val overlay = View(context)
        overlay.id = View.generateViewId()
        overlay.setBackgroundColor(Color.argb(127, 0, 0, 0))
        overlay.isClickable = true
        addView(overlay)
        return overlay
    }

    /**
     * dip is used directly as the square size in the layout params. The icon starts INVISIBLE and
     * is not added to this view.
     */
    fun createInlineInfoIcon(dip: Int, placeholderId: Int, imageUrl: String?): ImageView {
        val params = LayoutParams(dip, dip).apply { addRule(CENTER_IN_PARENT) }
        val icon = ImageView(context)
        icon.layoutParams = params
        icon.id = View.generateViewId()
        icon.visibility = View.INVISIBLE
        if (imageUrl != null) {
            Glide.with(this).load(imageUrl).e(placeholderId).into(icon)
        } else {
            Glide.with(this).load(placeholderId).into(icon)
        }
        return icon
    }

    /**
     * The texture starts INVISIBLE; its generated id becomes textureViewId, which ties this view
     * to the player's registrations.
     */
    fun createTextureView(layoutParams: LayoutParams) {
        mVideoTextureView = TextureView(context).apply {
            setLayoutParams(layoutParams)
            visibility = View.INVISIBLE
            id = View.generateViewId()
            addView(this)
        }
    }

    /**
     * Resolves each progress offset to milliseconds and fires those at or before pos. For example,
     * "00:01:30" gives 90000, "00:00:05.250" gives 5250, and "25%" of a 20000 ms duration gives
     * 5000. Nothing runs while the player exists but readyHandled is false.
     */
    fun trackProgressEvents(session: AdSession, pos: Long, duration: Long) {
        val events = session.vastXmlData.progressEvents
        if (events.isEmpty()) return
        val player = mAdMoviePlayer
        if (player != null && !player.readyHandled) return

        for (progress in events) {
             val p = mAdMoviePlayer
             if (p != null) {
                 val timeStr = progress.timeValue ?: continue
                 // Each field must be exactly two digits; any other format falls through to the
                 // percent check or is skipped.
                 val time = if (timeStr.matches(Regex("^\\d{2}:\\d{2}:\\d{2}$"))) {
                     val t = timeStr.split(":")
                     ((t[0].toInt() * 3600 + t[1].toInt() * 60 + t[2].toInt()) * 1000).toDouble()
                 } else if (timeStr.matches(Regex("^\\d{2}:\\d{2}:\\d{2}\\.\\d{3}$"))) {
                     val t = timeStr.split(".")
                     val hms = t[0].split(":")
                     val s = hms[0].toInt() * 3600 + hms[1].toInt() * 60 + hms[2].toInt()
                     (s + (t[1].toInt() * 0.001)) * 1000
                 } else if (timeStr.contains("%")) {
                     // With a duration of 0, every percent offset resolves to 0 and fires at the
                     // first call.
                     timeStr.removeSuffix("%").toDouble() * duration * 0.01
                 } else {
                     continue
                 }

                 if (time <= pos) {
                     // "END" matches none of the formats, so a fired offset is skipped from then
                     // on and reports at most once.
                     progress.timeValue = "END"
                     ViewUtilsBase.handleVideoTrackingObjects(
                         TrackingEvent.PROGRESS,
                         arrayListOf(progress),
                         p.getCurrentPosition(),
                         p.getMediaUrl()
                     )
                 }
             }
        }
    }

    /**
     * Handles the viewable impression at 2000 ms and the quartiles at 25, 50 and 75 percent of
     * duration, each once per session. A zero duration skips both and checks only progress
     * offsets.
     */
    fun trackPlaybackProgress(pos: Long, duration: Long) {
        val session = AdSessionRegistry.getAdSession(transactionId)
        val player = mAdMoviePlayer
        if (session != null && player != null) {
             val xml = session.vastXmlData
             if (duration == 0L) {
                 trackProgressEvents(session, pos, duration)
                 return
             }
             if (pos >= 2000L) {
                 val session2 = AdSessionRegistry.getAdSession(transactionId)
                 if (session2 != null && mAdMoviePlayer != null) {
                     val data2 = session2.vastXmlData

                     if (!data2.viewableTracked) {
                         data2.viewableTracked = true
                         ViewUtilsBase.handleVideoTrackingUrls(
                             TrackingEvent.VIEWABLE_IMPRESSION,
                             data2.viewableUrls,
                             mAdMoviePlayer!!.getCurrentPosition(),
                             mAdMoviePlayer!!.getMediaUrl()
                         )

                         if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                             ViewUtilsBase.sendVideoTrack(
                                 placementId!!,
                                 transactionId,
                                 TrackingEvent.VIEWABLE_IMPRESSION
                             )
                         }

                         // The tracker must be a TaggedDispatcher, or this cast throws a
                         // ClassCastException.
                         if (session2.adType == AdFormat.Banner && session2.tracker != null) {
                             (session2.tracker as TaggedDispatcher).handleEvent(
                                 AdViewEvent.InView,
                                 adSession
                             )
                         }
                     }
                 }
             }
             
             // Quartiles
             if ((0.75 * duration).toLong() <= pos && !xml.thirdQuartileTracked) {
                 xml.thirdQuartileTracked = true
                 ViewUtilsBase.handleVideoTrackingObjects(TrackingEvent.THIRD_QUARTILE, xml.thirdQuartileUrls, player.getCurrentPosition(), player.getMediaUrl())
                 if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                     ViewUtilsBase.sendVideoTrack(placementId!!, transactionId, TrackingEvent.THIRD_QUARTILE)
                 }
             }
             if ((0.5 * duration).toLong() <= pos && !xml.midpointTracked) {
                 xml.midpointTracked = true
                 ViewUtilsBase.handleVideoTrackingObjects(TrackingEvent.MIDPOINT, xml.midpointUrls, player.getCurrentPosition(), player.getMediaUrl())
                 if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                     ViewUtilsBase.sendVideoTrack(placementId!!, transactionId, TrackingEvent.MIDPOINT)
                 }
             }
             if ((duration * 0.25).toLong() <= pos && !xml.firstQuartileTracked) {
                 xml.firstQuartileTracked = true
                 ViewUtilsBase.handleVideoTrackingObjects(TrackingEvent.FIRST_QUARTILE, xml.firstQuartileUrls, player.getCurrentPosition(), player.getMediaUrl())
                 if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                     ViewUtilsBase.sendVideoTrack(placementId!!, transactionId, TrackingEvent.FIRST_QUARTILE)
                 }
             }
             
             trackProgressEvents(session, pos, duration)
        }
    }

    /**
     * Reports the position, unregisters this texture and may pause, then swaps the player onto
     * this texture only when the view is on screen but under half visible. The swap needs no
     * earlier swap, a player not bound here, a first run and at most one registration.
     */
    fun updateTextureOnVisibility(player: MoviePlayer) {
         updatePlayback(player.getCurrentPosition(), player.seekPosition)
         player.pendingCallbacks.remove(textureViewId)
         pausePlayerIfIdle()
         
         var shouldSwap = false
         val rect = Rect()
         if (visibility == View.VISIBLE && rootView.parent != null && getGlobalVisibleRect(rect)) {
             val area = rect.height().toLong() * rect.width().toLong()
             if (area > 0L && !isMostlyVisible()) {
                 shouldSwap = true
             }
         }
         
         // Clearing the flag whenever the partial state ends allows a later partial view to swap
         // again.
         if (!shouldSwap) changedSmallTextureView = false
         
         if (shouldSwap && !changedSmallTextureView && player.startPosition != textureViewId &&
             player.isFirstRun && player.pendingCallbacks.size <= 1) {
             
             mVideoTextureView?.let { player.changeTextureView(it) }
             player.isFirstRun = false
             handler.postDelayed(PlayerStateRunnable(player, 0), 50L)
             player.startPosition = textureViewId
             changedSmallTextureView = true
             mAdMoviePlayer?.let {
                 if (it.playerState == PlayerState.FINISHED) {
                     // A FINISHED player is moved back after the swap onto this texture.
                     it.seekBack()
                 }
             }
         }
    }

    /**
     * Returns true when the on-screen rect covers at least half the view's area. A 400x300 view
     * showing 400x150 gives 60000 >= 60000. Long products avoid Int overflow, and a zero-sized
     * view returns false.
     */
    fun isMostlyVisible(): Boolean {
        val rect = Rect()
        if (visibility == View.VISIBLE && rootView.parent != null && getGlobalVisibleRect(rect)) {
             val visibleArea = rect.height().toLong() * rect.width().toLong()
             val viewArea = (height.toLong() * width.toLong())
             if (viewArea > 0) {
                 return visibleArea >= (viewArea / 2)
             }
        }
        return false
    }

    companion object {
        /**
         * Shows only minutes and seconds within the hour. For example, 3725000 ms is 3725 s,
         * giving minutes (3725 % 3600) / 60 = 2 and seconds 5, shown as "02:05"; negative input
         * yields an empty string.
         */
        fun formatDuration(duration: Long): String {
            if (duration < 0) return ""
            if (duration == 0L) return "00:00"
            val seconds = duration / 1000L
            val m = seconds % 3600 / 60
            val s = seconds % 60
            return String.format("%1\$02d:%2\$02d", m, s)
        }

        /**
         * Compares a computed candidate against targetH. If it exceeds targetH, it returns a width
         * derived from targetH paired with targetH; otherwise it returns targetW paired with the
         * candidate.
         */
        fun scaleToFit(sourceW: Int, sourceH: Int, targetW: Int, targetH: Int): Pair<Int, Int> {
            val ar = MathUtil.round(sourceW.toFloat() / sourceH * targetW)
            return if (ar > targetH) {
                MathUtil.round(sourceH.toFloat() / sourceW * targetH) to targetH
            } else {
                targetW to ar
            }
        }

        /**
         * Computes the same two values as scaleToFit but returns each pair in reversed order.
         */
        fun scaleToFitSwapped(sourceW: Int, sourceH: Int, targetW: Int, targetH: Int): Pair<Int, Int> {
            val ar = MathUtil.round(sourceW.toFloat() / sourceH * targetW)
            return if (ar > targetH) {
                targetH to MathUtil.round(sourceH.toFloat() / sourceW * targetH)
            } else {
                ar to targetW
            }
        }
        
        /**
         * After FINISHED the live position is no longer used, so the stored seekPosition is
         * reported instead.
         */
        fun getPlaybackPosition(player: MoviePlayer): Long {
            return if (player.playerState == PlayerState.FINISHED) {
                player.seekPosition
            } else {
                player.getCurrentPosition()
            }
        }
    }
}
