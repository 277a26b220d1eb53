/*
 * Singleton ScreenName whose key is the fixed string event_main.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object EventMain : ScreenName() {
    override val key: String = "event_main"
}
