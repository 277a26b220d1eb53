/*
 * Moves a view into the FrameLayout held by containerState when enabled and expandedState are both
 * true. It then stretches the view's allox_ad_view child to fill that container, sets any present
 * iv_image, gam_main_image or applovin_main_image child to imageHeight, and caps tv_title at
 * maxLines. The FrameLayout passed to invoke is not read.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.state.MutableValue
import com.google.android.gms.internal.measurement.g5_2
import com.ixvano.android.dmenunews.R

class AdViewAttacher(
    @JvmField val enabled: Boolean,
    @JvmField val view: View,
    @JvmField val maxLines: Int,
    @JvmField val expandedState: MutableValue<Boolean>,
    @JvmField val containerState: MutableValue<FrameLayout>,
    @JvmField val imageHeight: Float
) : (FrameLayout) -> Unit {
    override fun invoke(p1: FrameLayout) {
        val maximizedView = enabled && expandedState.value
        // The parent check makes repeat calls do nothing once the view already sits in the
        // container. The view is detached from its old parent first, because Android refuses to
        // add a view that still has a parent.
        if (maximizedView && view.parent != containerState.value) {
            (view.parent as? ViewGroup)?.removeView(view)
            containerState.value.removeAllViews()
            containerState.value.addView(view, ViewGroup.LayoutParams(-1, -1))

            g5_2.c0(view)
            (view as ViewGroup).findViewById<View>(R.id.allox_ad_view).layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        
            (view as? ViewGroup)?.findViewById<View>(R.id.iv_image)?.let {
                // imageHeight is truncated, so 180.7 becomes 180 pixels, and requestLayout applies
                // the in-place change.
                it.layoutParams.height = imageHeight.toInt()
                it.requestLayout()
            }

            (view as? ViewGroup)?.findViewById<View>(R.id.gam_main_image)?.let {
                it.layoutParams.height = imageHeight.toInt()
                it.requestLayout()
            }

            (view as? ViewGroup)?.findViewById<View>(R.id.applovin_main_image)?.let {
                it.layoutParams.height = imageHeight.toInt()
                it.requestLayout()
            }

            view.findViewById<TextView>(R.id.tv_title).maxLines = maxLines
        }
    }
}
