/*
 * Styles an advertisement row once its view is available, and only if the view belongs to the
 * expected activity. q reads the view from viewRef and compares the result of glide's d_2.z on its
 * context with activity, returning early on a mismatch. Otherwise, for every layout type except
 * two, it recolours the text, restyles the call-to-action button, sets the image background and PR
 * badge, and shows or hides the app icon. It then stores the view in activityHolder. The
 * suspending function type with no label has no resume points, so q runs straight through once per
 * invoke.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.ui.common.advertisement.NewsPRIconView

class NewsItemStyler(
    @JvmField val viewRef: j1.y2_2,
    @JvmField val activity: Activity,
    @JvmField val item: ads.source.types.Advertisement,
    @JvmField val activityHolder: j1.z0_2,
    @JvmField val titleColor: Int,
    @JvmField val secondaryColor: Int,
    @JvmField val ctaBackground: Drawable,
    @JvmField val density: v3.c_2,
    @JvmField val imageBackgroundColor: Int,
    continuation: m30.a_2,
) : o30.i_2(2, continuation), Function2<Any?, Any?, Any?> {
    public override fun invoke(param1: Any?, param2: Any?): Any? {
        // n copies every field into a new instance with the given continuation, and q then runs on
        // that copy.
        return (n(param1, param2 as m30.a_2) as NewsItemStyler).q(Unit)
    }

    public override fun n(value: Any?, continuation: m30.a_2): m30.a_2 {
        return NewsItemStyler(
            this.viewRef,
            this.activity,
            this.item,
            this.activityHolder,
            this.titleColor,
            this.secondaryColor,
            this.ctaBackground,
            this.density,
            this.imageBackgroundColor,
            continuation
        )
    }

    public override fun q(result: Any?): Any? {
        da.u_2.X(result)
        val view = this.viewRef.value as View?
        if (view != null) {
            val context: Context = view.context
            // On an activity mismatch the method returns before styling and before activityHolder
            // is written.
            if (com.bumptech.glide.d_2.z(context) != this.activity) {
                val args = arrayOfNulls<Any>(0)
                p6.d_2.g(*args)
                return Unit
            } else {
                // The ordinal follows the declaration order of the layout type enum, so reordering
                // its constants changes which layouts skip styling.
                val ordinal = this.item.layoutType.ordinal
                // Layout types 6 and 7 keep their default styling.
                if (ordinal != 6 && ordinal != 7) {
                    // title, image and the PR icon are null-checked and may be absent. tv_cp_name,
                    // tv_cta and iv_app_icon are typed non-null, so a layout that reaches this
                    // block without them throws a NullPointerException.
                    val title: TextView? = view.findViewById(R.id.tv_title)
                    if (title != null) {
                        title.setTextColor(this.titleColor)
                    }

                    val cpName: TextView = view.findViewById(R.id.tv_cp_name)
                    cpName.setTextColor(this.secondaryColor)
                    val button: Button = view.findViewById(R.id.tv_cta)
                    button.setTextColor(this.secondaryColor)
                    button.setBackground(this.ctaBackground)
                    // Clearing the tint lets the supplied background drawable show its own
                    // colours. A minimum width of 0 lets the button shrink to its text.
                    button.setBackgroundTintList(null)
                    button.setMinWidth(0)
                    val horizontal = 2f
                    // Padding is 2 on the left and right and 3 on the top and bottom, each passed
                    // through density.a0 and truncated to Int.
                    val start = this.density.a0(horizontal).toInt()
                    val vertical = 3f
                    button.setPadding(
                        start,
                        this.density.a0(vertical).toInt(),
                        this.density.a0(horizontal).toInt(),
                        this.density.a0(vertical).toInt()
                    )
                    val image: ImageView? = view.findViewById(R.id.iv_image)
                    if (image != null) {
                        image.setBackgroundColor(this.imageBackgroundColor)
                    }

                    val prIcon: NewsPRIconView? = view.findViewById(R.id.icon_pr)
                    if (prIcon != null) {
                        prIcon.setPRBadge(ads.source.types.Badge.toIconBadge(this.item.badge))
                    }

                    val appIcon: ImageView = view.findViewById(R.id.iv_app_icon)
                    // 8 is View.GONE and 0 is View.VISIBLE, so the icon takes no space when it has
                    // no drawable.
                    if (appIcon.getDrawable() == null) {
                        view.findViewById<ImageView>(R.id.iv_app_icon).setVisibility(8)
                    } else {
                        view.findViewById<ImageView>(R.id.iv_app_icon).setVisibility(0)
                    }
                }

                // The view is stored here for every matching layout, including types 6 and 7,
                // which were not restyled.
                this.activityHolder.value = view
            }
        }

        return Unit
    }
}
