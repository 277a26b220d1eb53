/*
 * Singleton ScreenName whose key is the fixed string timeline_screen_name.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object TimelineScreenName : ScreenName() {
    override val key: String = "timeline_screen_name"
}
