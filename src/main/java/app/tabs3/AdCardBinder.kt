/*
 * Styles an ad card's title view as a FrameLayout callback. It stops early while the activity is
 * finishing or destroyed. If the shared title view sits under another parent, it moves the view
 * into the container held in state. It then sets the PR label colour, the badge from adInfo, and
 * the call-to-action button's text colour, background and padding. The title view and container
 * come from MutableState, so each call reads their current values.
 */
package app.tabs3

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.MutableState
import app.crash.AppHelpers
import ads.source.types.AlloxOverlay
import ads.source.types.Badge2
import com.google.android.gms.internal.measurement.g5_2
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.ui.common.advertisement.NewsPRIconView
import dispatch.TaggedHolder
import v3.c_2

internal class AdCardBinder(
    private val activity: Activity?,
    private val titleView: MutableState<View?>,
    private val containerView: MutableState<FrameLayout>,
    private val textColor: Int,
    private val adInfo: AlloxOverlay,
    private val ctaTextColor: Int,
    private val ctaBackground: Drawable,
    private val density: c_2,
) : (FrameLayout) -> Unit {
    override fun invoke(container: FrameLayout) {
        // A null activity skips this check, and binding goes ahead.
        if (activity != null && AppHelpers.isFinishingOrDestroyed(activity)) {
            TaggedHolder.logInfo()
            return
        }
        titleView.value?.let {
            if (it.parent != containerView.value) {
                TaggedHolder.logError()
                // The container is cleared and the view is detached from its old parent first,
                // because a View that still has a parent cannot be added again.
                containerView.value.removeAllViews()
                (it.parent as? ViewGroup)?.removeView(it)
                containerView.value.addView(it, FrameLayout.LayoutParams(-1, -2))
                g5_2.c0(it)
            }
        }
        val prLabel = (titleView.value as View?)?.findViewById<TextView>(R.id.tv_title)
        prLabel?.setTextColor(textColor)

        val icon = (titleView.value as View?)?.findViewById<NewsPRIconView>(R.id.icon_pr)
        icon?.setPRBadge(Badge2.withTextType(adInfo.badge))

        val ctaButton = (titleView.value as View?)?.findViewById<Button>(R.id.tv_cta)
        ctaButton?.let {
            it.setTextColor(ctaTextColor)
            it.background = ctaBackground
            // Clearing the tint list lets ctaBackground show as given, not tinted by the theme.
            it.backgroundTintList = null
            it.minWidth = 0
            it.setPadding(
                density.a0(2f).toInt(),
                density.a0(3f).toInt(),
                density.a0(2f).toInt(),
                density.a0(3f).toInt(),
            )
        }
    }
}
