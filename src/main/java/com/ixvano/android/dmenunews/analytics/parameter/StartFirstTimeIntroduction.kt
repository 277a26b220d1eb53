/*
 * Singleton ScreenName keyed start_first_time_introduction; instance exposes it as a static Java
 * field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object StartFirstTimeIntroduction : ScreenName() {
    override val key: String = "start_first_time_introduction"

    @JvmField
    val instance = this
}
