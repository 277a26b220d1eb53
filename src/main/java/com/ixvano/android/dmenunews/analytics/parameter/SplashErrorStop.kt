/*
 * Singleton ScreenName keyed splash_error_stop; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SplashErrorStop : ScreenName() {
    override val key: String = "splash_error_stop"

    @JvmField
    val instance = this
}
