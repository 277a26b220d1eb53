/*
 * Handles one click on an AdMovieView according to its kind. Kinds 0 and 2 expand the ad unless
 * the response was cleared, kind 1 opens the end card, and any other kind treats the click as an
 * info-icon tap using the session's VAST data.
 */
package render

import quanonex.BaseAdVideoView
import allox.AlloxHelper
import app.player2.AdSession
import app.player2.PlayerState
import tracking.TrackingEvent
import app.util2.ViewUtilsBase

internal class ClickAction(
    private val owner: AdMovieView,
    private val data: AdSession,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                if (!owner.responseCleared) {
                    AlloxHelper.logDebug("MediaLayout click")
                    owner.handleExpandClick(data)
                }
            }
            1 -> {
                AlloxHelper.logDebug("inline:detailButton click")
                owner.handleEndCardClick(data)
            }
            2 -> {
                if (!owner.responseCleared) {
                    AlloxHelper.logDebug("inline:playButton click")
                    owner.handleExpandClick(data)
                }
            }
            else -> {
                val xmlData = data.vastXmlData
                AlloxHelper.logDebug("inline:infoIcon click")
                // With no player, the click is dropped. The playback position is reported only
                // after startFlag is set, and -1 before that.
                val player = owner.mAdMoviePlayer ?: return
                val playbackTime = if (owner.startFlag) BaseAdVideoView.getPlaybackPosition(player) else -1L
                xmlData.clickTracking?.let { tracking ->
                    val urls = tracking.trackingUrls ?: return@let
                    // The sent flag makes the icon-click tracking URLs fire once per tracking
                    // object, no matter how often the icon is tapped.
                    if (!tracking.sent) {
                        tracking.sent = true
                        ViewUtilsBase.handleVideoTrackingUrls(
                            TrackingEvent.ICON_CLICK_TRACKING,
                            urls,
                            playbackTime,
                            player.getMediaUrl(),
                        )
                    }
                }
                xmlData.clickTracking?.let { tracking ->
                    val url = tracking.url ?: return
                    if (player.playerState == PlayerState.PLAYING) {
                        player.pausePlayback()
                    }
                    owner.openLink(data.openMethod, url, null)
                }
            }
        }
    }
}
