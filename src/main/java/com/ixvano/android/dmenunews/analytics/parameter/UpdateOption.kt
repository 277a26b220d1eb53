/*
 * Singleton ScreenName whose key is the fixed string update_option.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object UpdateOption : ScreenName() {
    override val key: String = "update_option"
}
