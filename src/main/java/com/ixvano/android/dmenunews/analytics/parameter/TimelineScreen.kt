/*
 * Singleton ScreenName whose key is the fixed string timeline_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object TimelineScreen : ScreenName() {
    override val key: String = "timeline_screen"
}
