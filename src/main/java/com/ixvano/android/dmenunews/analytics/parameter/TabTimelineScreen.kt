/*
 * Singleton ScreenName whose key is the fixed string tab_timeline_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object TabTimelineScreen : ScreenName() {
    override val key: String = "tab_timeline_screen"
}
