/*
 * Handles one View click with a handler chosen by the constructor's kind. target and context are
 * untyped, and each branch casts them to the types its kind expects, so a mismatched pair throws
 * ClassCastException only when the view is clicked. Kinds 1, 2, 3 and 5 open the ad debug activity
 * with an ad's request context. Kind 0 runs a debounced callback, and kind 4 pauses an expanded ad
 * video and records the pause once. Kind 6 applies a player menu choice and then hides the menu,
 * and any other kind passes a NamedCount to a sink's consumer.
 */
package app.ui.listeners

import ad.render.AdRenderer
import quanonex.PlayerStateRunnable
import ads.allox.nativead.AlloxNativeAd
import allox.AlloxHelper
import android.content.Context
import android.text.TextUtils
import android.view.View
import app.core2.BaseDecoder
import app.download.ControllerStatus
import app.player.ui.PlayerAction
import app.player.ui.PlayerController
import app.player2.AdSessionRegistry
import app.player2.MoviePlayer
import app.player2.PlayerState
import app.util2.ViewUtilsBase
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.layout.ExpandMediaLayout
import com.ixvano.android.allox.sdk.view.ALXBannerAdView
import jp.co.dortavo.eqplayer.ui.menu.MenuImpl
import kotlin.jvm.internal.Ref
import menucontrol.MenuHolder
import menuevents.MenuSink
import app.menu.NamedCount
import app.menu.ResolutionMenuItem
import app.menu.SpeedMenuItem
import app.menu.TitledIndexPair
import nativelayout.NativeAdRenderer
import playermenu.MenuItem
import playermenu.MenuOwner
import vast.TrackingEvent

/**
 * 種別ごとにクリック処理を振り分けるリスナー
 */
class DispatchingClickListener(
    private val kind: Int,
    private val target: Any,
    private val context: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val pushedAt = target as Ref.LongRef
                val listener = context as Function0<*>
                // The LongRef holds the time of the last accepted click, and rejected clicks do
                // not update it. With a last accepted click at 10000 ms, a click at 11500 is only
                // logged, while one at 12100 runs the listener and stores 12100.
                if (System.currentTimeMillis() - pushedAt.element < 2000L) {
                    AlloxHelper.logDebug("view is multi clicked")
                } else {
                    pushedAt.element = System.currentTimeMillis()
                    listener()
                }
            }
            1 -> {
                val activityContext = target as Context
                val bannerAdView = context as ALXBannerAdView
                BaseDecoder.startAdDebugActivity(activityContext, bannerAdView.requestContext)
            }
            2 -> {
                val adContext = target as Context
                val nativeAd = context as AlloxNativeAd
                BaseDecoder.startAdDebugActivity(adContext, nativeAd.requestContext)
            }
            3 -> {
                val adContext = target as Context
                val adRenderer = context as AdRenderer
                BaseDecoder.startAdDebugActivity(adContext, adRenderer.requestContext)
            }
            4 -> {
                val adMoviePlayer = target as MoviePlayer
                val layout = context as ExpandMediaLayout
                AlloxHelper.logDebug("expand: pauseButton onClick")
                // The hide deadline is a shared static on ExpandMediaLayout, so resetting it here
                // affects every layout that reads it.
                ExpandMediaLayout.hideDeadline = 0L
                // 停止時のトランザクションIDを文字列化する(結果は使用しない)
                "playerStop transactionId (tid:${adMoviePlayer.transactionId})"
                adMoviePlayer.updateState(PlayerState.PAUSED)
                // The state update runs immediately, while PlayerStateRunnable with argument 6 is
                // posted to the player's main handler and runs later on that handler's thread.
                adMoviePlayer.mainHandler.post(PlayerStateRunnable(adMoviePlayer, 6))
                val videoEventListener = layout.eventListener
                if (videoEventListener != null) {
                    videoEventListener.applySeekBarStatus(ControllerStatus.VISIBLE_RESTART)
                }
                val quanoNex = AdSessionRegistry.getAdSession(layout.mediaId)
                if (quanoNex != null) {
                    val mediaLayout = layout.adResource
                    if (mediaLayout != null) {
                        val vastXmlData = quanoNex.vastXmlData
                        // pauseTracked is set before the tracking calls, so repeated pause clicks
                        // on the same VAST data send the pause event only once.
                        if (!vastXmlData.pauseTracked) {
                            vastXmlData.pauseTracked = true
                            ViewUtilsBase.handleVideoTrackingObjects(TrackingEvent.PAUSE, vastXmlData.trackingObjects, mediaLayout.getCurrentPosition(), mediaLayout.getMediaUrl())
                            // The video track is sent only when both mediaLayout and mediaId are
                            // non-empty; the pause tracking objects above are handled either way.
                            if (!TextUtils.isEmpty(layout.mediaLayout) && !TextUtils.isEmpty(layout.mediaId)) {
                                val trackMediaLayout = layout.mediaLayout!!
                                ViewUtilsBase.sendVideoTrack(trackMediaLayout, layout.mediaId, TrackingEvent.PAUSE)
                            }
                        }
                    }
                }
                val replayButton = layout.replayButton
                if (replayButton != null) {
                    // 4 is View.INVISIBLE and 0 below is View.VISIBLE, so after a pause the replay
                    // button is hidden and the play button is shown.
                    replayButton.setVisibility(4)
                }
                val playButton = layout.playButton
                if (playButton != null) {
                    playButton.setVisibility(0)
                }
            }
            5 -> {
                val activityContext = target as Context
                val nativeAdRenderer = context as NativeAdRenderer
                BaseDecoder.startAdDebugActivity(activityContext, nativeAdRenderer.requestContext)
            }
            6 -> {
                val menuOwner = target as MenuOwner
                val menuItem = context as MenuItem
                // A click with no container, or with no action on the holder, ends here without
                // hiding the menu.
                val container = menuOwner.container ?: return
                val menuHolder = container as MenuHolder
                val pmenu2 = menuHolder.action as PlayerAction?
                if (pmenu2 == null) return
                // This local kind is the action's kind and shadows the listener's kind: 0 selects
                // a resolution, 1 sets the playback speed, and any other value selects an audio
                // track.
                val kind = pmenu2.kind
                var pc: PlayerController
                when (kind) {
                    0 -> {
                        pc = pmenu2.host
                        // An item of the wrong type for the action changes nothing, but the menu
                        // below is still hidden.
                        if (menuItem is ResolutionMenuItem) {
                            pc.controller.selectQualityType(menuItem.qualityType)
                        }
                    }
                    1 -> {
                        if (menuItem is SpeedMenuItem) {
                            pmenu2.host.controller.playbackSpeed = menuItem.speedRatio
                        }
                    }
                    else -> {
                        pc = pmenu2.host
                        if (menuItem is TitledIndexPair) {
                            pc.controller.selectAudioTrack(menuItem.index)
                        }
                    }
                }
                (menuHolder.menu as MenuImpl).hideCurrent(true)
            }
            else -> {
                val menuSink = target as MenuSink
                val namedCount = context as NamedCount
                // The else branch handles every kind not matched above, including negative values
                // and values above 6.
                menuSink.consumer.accept(namedCount)
            }
        }
    }
}
