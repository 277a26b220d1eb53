package action

import ads.timing.UrlOpener
import android.app.Activity
import android.view.View
import player.ExpandAdInfo

/**
 * The expanded video's CTA tap (kind 3): opens the ad's click-through, telling its delegate.
 */
class ActionClickListener(private val activity: Activity, private val kind: Int, private val adOption: ExpandAdInfo?) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = adOption?.clickUrl ?: return
        UrlOpener.openClickUrl(activity, url, adOption.delegate, false)
    }
}
