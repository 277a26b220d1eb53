/*
 * Singleton ScreenName whose key is the fixed string event_source.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object EventSource : ScreenName() {
    override val key: String = "event_source"
}
