/*
 * Singleton ScreenName whose key is the fixed string old_edition_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object OldEditionScreen : ScreenName() {
    override val key: String = "old_edition_screen"
}
