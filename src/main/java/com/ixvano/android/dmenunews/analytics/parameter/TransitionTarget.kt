/*
 * Singleton ScreenName whose key is the fixed string transition_target.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object TransitionTarget : ScreenName() {
    override val key: String = "transition_target"
}
