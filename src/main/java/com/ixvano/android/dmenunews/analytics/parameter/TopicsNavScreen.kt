/*
 * Singleton ScreenName whose key is the fixed string topics_nav_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object TopicsNavScreen : ScreenName() {
    override val key: String = "topics_nav_screen"
}
