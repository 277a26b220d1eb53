/*
 * Singleton ScreenName keyed home_articlelist_coupon; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object HomeArticleListCoupon : ScreenName() {
    override val key: String = "home_articlelist_coupon"

    @JvmField
    val instance = this
}
