/*
 * Singleton ScreenName whose key is the fixed string native_event_source.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object NativeEventSource : ScreenName() {
    override val key: String = "native_event_source"
}
