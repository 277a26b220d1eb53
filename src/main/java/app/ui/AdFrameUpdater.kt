/*
 * Moves the shared ad view into the current container frame when it sits elsewhere, then stretches
 * its frame and sets its image heights and title line limit. The FrameLayout passed to invoke is
 * ignored; the enabled flag, shouldShow and container decide what happens.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.internal.measurement.g5_2
import com.ixvano.android.dmenunews.R
import app.state.z0_2
import v3.c_2

class AdFrameUpdater(
    val enabled: Boolean,
    val adView: View,
    val maxTitleLines: Int,
    val shouldShow: z0_2<Boolean>,
    val container: z0_2<FrameLayout>,
    val density: c_2,
    val sizeDp: Float
) : (FrameLayout) -> Unit {

    override fun invoke(view: FrameLayout) {
        // Returns early when disabled or hidden, leaving the ad view where it is.
        if (!enabled || !shouldShow.value) {
            return
        }

        // Runs only when the ad is not already in the container, so later calls do nothing.
        if (adView.parent != container.value) {
            (adView.parent as? ViewGroup)?.removeView(adView)
            container.value.removeAllViews()
            container.value.addView(adView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))

            g5_2.c0(adView)

            // Unlike the safe casts below, this cast is unchecked, so adView must be a ViewGroup
            // containing allox_ad_view.
            val adFrame = (adView as ViewGroup).findViewById<View>(R.id.allox_ad_view)
            adFrame.layoutParams.width = MATCH_PARENT
            adFrame.layoutParams.height = MATCH_PARENT

            (adView as? ViewGroup)?.findViewById<View>(R.id.iv_image)?.let {
                // Each image that exists gets the same height from density.a0(sizeDp); missing
                // ones are skipped.
                it.layoutParams.height = density.a0(sizeDp).toInt()
                it.requestLayout()
            }
            (adView as? ViewGroup)?.findViewById<View>(R.id.gam_main_image)?.let {
                it.layoutParams.height = density.a0(sizeDp).toInt()
                it.requestLayout()
            }
            (adView as? ViewGroup)?.findViewById<View>(R.id.applovin_main_image)?.let {
                it.layoutParams.height = density.a0(sizeDp).toInt()
                it.requestLayout()
            }

            // tv_title must exist, since the lookup result is used without a null check.
            adView.findViewById<TextView>(R.id.tv_title).maxLines = maxTitleLines
        }
    }
}
