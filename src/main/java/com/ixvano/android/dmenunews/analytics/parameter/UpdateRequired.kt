/*
 * Singleton ScreenName whose key is the fixed string update_required.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object UpdateRequired : ScreenName() {
    override val key: String = "update_required"
}
