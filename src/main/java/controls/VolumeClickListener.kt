package controls

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.layout.ExpandMediaLayout
import com.ixvano.android.dmenunews.R

/**
 * The expanded video's volume icons: a tap on the mute icon turns the sound on, a tap on the unmute
 * icon turns it off; the other icon is shown in its place.
 */
class VolumeClickListener private constructor(
    private val activity: Activity,
    private val muteImage: ImageView,
    private val unmuteImage: ImageView,
    private val soundOn: Boolean,
) : View.OnClickListener {

    /** On the mute icon: turns the sound on. */
    constructor(muteImage: ImageView, unmuteImage: ImageView, activity: Activity) : this(activity, muteImage, unmuteImage, true)

    /** On the unmute icon: turns the sound off. */
    constructor(activity: Activity, muteImage: ImageView, unmuteImage: ImageView) : this(activity, muteImage, unmuteImage, false)

    override fun onClick(v: View?) {
        activity.findViewById<ExpandMediaLayout>(R.id.mediaLayout)?.settingPlaySound(soundOn)
        muteImage.visibility = if (soundOn) View.INVISIBLE else View.VISIBLE
        unmuteImage.visibility = if (soundOn) View.VISIBLE else View.INVISIBLE
    }
}
