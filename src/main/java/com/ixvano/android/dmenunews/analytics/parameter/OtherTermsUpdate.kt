/*
 * Singleton ScreenName whose key is the fixed string other_terms_update.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object OtherTermsUpdate : ScreenName() {
    override val key: String = "other_terms_update"
}
