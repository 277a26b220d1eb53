/*
 * Singleton ScreenName keyed start_first_time_load_flow; instance exposes it as a static Java
 * field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object StartFirstTimeLoadFlow : ScreenName() {
    override val key: String = "start_first_time_load_flow"

    @JvmField
    val instance = this
}
