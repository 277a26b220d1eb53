/*
 * Singleton ScreenName keyed region_link; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object RegionLink : ScreenName() {
    override val key: String = "region_link"

    @JvmField
    val instance = this
}
