package media

import adevent.TrackingEvent
import ads.timing.AdDelegate
import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.widget.RelativeLayout
import app.util2.ViewUtilsBase
import player.ActionInfoStore
import player.MoviePlayer
import registry.MediaViewRegistry
import java.util.Locale
import vastmodel.ProgressTracker

/**
 * Base of the Allox SDK's video ad layouts: the player it shows in its texture view, the ad's ids,
 * and the VAST progress trackings sent as the video passes its start and quartiles.
 */
abstract class BaseMediaLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RelativeLayout(context, attrs, defStyleAttr) {

    var transactionId: String = ""
    var placementId: String = ""
    var delegate: AdDelegate? = null
    var mStartFlag = false
    var layoutExpandView = false
    var mMoviePlayerViewId = 0L
    var pauseSuppressed = false
    var mAdMoviePlayer: MoviePlayer? = null
    var mVideoTextureView: TextureView? = null
    var mEndCardView: View? = null

    /** The progress trackings already sent (start, quartiles). */
    private val sentTrackings = HashSet<TrackingEvent>()

    abstract fun onTimeUpdate(currentPosition: Long, duration: Long)

    abstract fun onStateChanged(status: Int)

    abstract fun onReset()

    abstract fun applyMode(mode: Int)

    abstract fun showEndCard()

    abstract fun showVideoWithControls()

    abstract fun showVideoOnly()

    abstract fun hideAll()

    /** The end card gives way to the video. */
    fun hideControls() {
        mEndCardView?.visibility = View.INVISIBLE
    }

    /** Stops the video and leaves the registry. */
    open fun onClose() {
        mAdMoviePlayer?.stop(false)
        MediaViewRegistry.getInstance().unregister(this)
    }

    /** Sends the ad's start and quartile trackings once each as the video passes them. */
    fun updateProgress(currentPosition: Long, duration: Long) {
        val info = ActionInfoStore.find(transactionId) ?: return
        if (duration <= 0L || currentPosition <= 0L) return
        send(TrackingEvent.START, info.startTrackings, currentPosition)
        if (currentPosition * 4 >= duration) send(TrackingEvent.FIRST_QUARTILE, info.firstQuartiles, currentPosition)
        if (currentPosition * 2 >= duration) send(TrackingEvent.MIDPOINT, info.midpoints, currentPosition)
        if (currentPosition * 4 >= duration * 3) send(TrackingEvent.THIRD_QUARTILE, info.thirdQuartiles, currentPosition)
        if (currentPosition >= duration) send(TrackingEvent.COMPLETE, info.completes, currentPosition)
    }

    private fun send(event: TrackingEvent, trackers: List<ProgressTracker>, position: Long) {
        if (!sentTrackings.add(event)) return
        ViewUtilsBase.handleVideoTrackingUrls(event, trackers.mapNotNull { it.url }, position, mAdMoviePlayer?.mediaUrl)
    }

    companion object {
        /** "m:ss" of a time in milliseconds. */
        @JvmStatic
        fun formatTime(millis: Long): String {
            val seconds = millis / 1000
            return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
        }

        /** The (height, width) of a video fitted into the given box, keeping its aspect. */
        @JvmStatic
        fun calcFitSize(videoHeight: Int, videoWidth: Int, maxHeight: Int, maxWidth: Int): Pair<Float, Float> {
            if (videoHeight <= 0 || videoWidth <= 0) return Pair(maxHeight.toFloat(), maxWidth.toFloat())
            val scale = minOf(maxHeight.toFloat() / videoHeight, maxWidth.toFloat() / videoWidth)
            return Pair(videoHeight * scale, videoWidth * scale)
        }

        @JvmStatic
        fun currentPositionOf(player: MoviePlayer): Long = player.getCurrentPosition()
    }
}
