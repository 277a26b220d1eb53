/*
 * Singleton ScreenName keyed start_first_time_privacy_policy; instance exposes it as a static Java
 * field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object StartFirstTimePrivacyPolicy : ScreenName() {
    override val key: String = "start_first_time_privacy_policy"

    @JvmField
    val instance = this
}
