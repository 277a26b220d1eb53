/*
 * Singleton ScreenName whose key is the fixed string guide_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object GuideScreen : ScreenName() {
    override val key: String = "guide_screen"
}
