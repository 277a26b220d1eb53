package com.ixvano.android.dmenunews.analytics.parameter

/** The screen name reported while the main screen shows its error content. */
data object None : ScreenName() {
    override val key: String = "none"
}
