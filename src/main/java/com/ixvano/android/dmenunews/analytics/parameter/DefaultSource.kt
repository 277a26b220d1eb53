/*
 * Singleton ScreenName whose key is the fixed string default_source.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object DefaultSource : ScreenName() {
    override val key: String = "default_source"
}
