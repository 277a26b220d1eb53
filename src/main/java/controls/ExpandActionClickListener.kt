package controls

import android.view.View
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.ALXQuanoNexVideoActivity
import com.ixvano.android.dmenunews.R
import media.SeekBarStatus

/**
 * The expanded video screen's taps: kind 0 the close button (stop and close), kind 1 the video
 * area (shows the controller when hidden, hides it when shown).
 */
class ExpandActionClickListener(private val activity: ALXQuanoNexVideoActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.closeAndFinish()
            else -> {
                val shown = activity.findViewById<View>(R.id.video_controller)!!.visibility == View.VISIBLE
                activity.applySeekBarStatus(if (shown) SeekBarStatus.HIDE_COMPLETELY else SeekBarStatus.SHOW_CONTROLLER)
            }
        }
    }
}
