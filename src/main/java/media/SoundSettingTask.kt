package media

import adevent.TrackingEvent
import app.util2.ViewUtilsBase
import vastmodel.AdContent

/**
 * Sends the ad's VAST mute or unmute trackings when the viewer turns the video's sound off or on.
 */
class SoundSettingTask(
    private val isOn: Boolean,
    private val actionInfo: AdContent,
    private val position: Long,
    private val mediaId: String,
    private val layout: BaseMediaLayout,
) : Runnable {
    override fun run() {
        val trackers = if (isOn) actionInfo.unmutes else actionInfo.mutes
        ViewUtilsBase.handleVideoTrackingUrls(
            if (isOn) TrackingEvent.UNMUTE else TrackingEvent.MUTE,
            trackers.mapNotNull { it.url },
            position,
            mediaId,
        )
    }
}
