/*
 * Singleton ScreenName keyed start_first_time_terms; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object StartFirstTimeTerms : ScreenName() {
    override val key: String = "start_first_time_terms"

    @JvmField
    val instance = this
}
