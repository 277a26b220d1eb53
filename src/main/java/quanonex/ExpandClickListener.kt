/*
 * Handles taps on the expanded layout's playback buttons, with the behaviour chosen by the mode
 * fixed at construction. Mode 0 resumes playback, puts the activity's seek bar into the pause
 * state, records a resume and swaps the two icons. Any other mode restarts playback, records a
 * rewind and re-enables the activity's expand layout.
 */
package quanonex

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.download.ControllerStatus
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.ALXQuanoNexVideoActivity
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.layout.ExpandMediaLayout
import com.ixvano.android.dmenunews.R
import allox.AlloxHelper

class ExpandClickListener(private val layout: ExpandMediaLayout, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                AlloxHelper.logDebug("expand: playButton onClick")
                // Stores a timestamp 3000 ms after now in the shared hideDeadline; a tap at t ms
                // stores t + 3000.
                ExpandMediaLayout.hideDeadline = System.currentTimeMillis() + 3000
                layout.mAdMoviePlayer?.startPlayback()
                val mediaEventListener: ALXMediaEventListener? = layout.eventListener
                // The listener is cast to ALXQuanoNexVideoActivity, so any other implementation
                // throws ClassCastException here.
                if (mediaEventListener != null) {
                    (mediaEventListener as ALXQuanoNexVideoActivity).applySeekBarStatus(ControllerStatus.VISIBLE_PAUSE)
                }
                layout.trackResume()
                layout.replayButton?.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the play icon's space in the layout.
                layout.playButton?.visibility = View.INVISIBLE
            }

            else -> {
                AlloxHelper.logDebug("expand: replayButton onClick")
                layout.mAdMoviePlayer?.startPlayback()
                layout.trackRewind()
                val mediaEventListener: ALXMediaEventListener? = layout.eventListener
                if (mediaEventListener != null) {
                    mediaEventListener.let { listener ->
                        (listener as ALXQuanoNexVideoActivity).run {
                            findViewById<ConstraintLayout>(R.id.expand_layout).isEnabled = true
                        }
                    }
                }
            }
        }
    }
}
