// Stand-in for the Allox SDK's banner ad view (ad SDK, not to be had): it holds no ad, so a banner slot never fills.
package com.ixvano.android.allox.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ads.nativelayout.AdRenderer

open class ALXBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The renderer of the banner shown; none, as no banner ever fills. */
    var S: AdRenderer? = null

    /** Releases the banner: drops its views and renderer. */
    fun onDestroy() {
        S?.clear()
        S = null
        removeAllViews()
    }
}
