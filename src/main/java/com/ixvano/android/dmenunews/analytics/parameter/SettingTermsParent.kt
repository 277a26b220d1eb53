/*
 * Singleton ScreenName whose key is the fixed string setting_terms_parent.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTermsParent : ScreenName() {
    override val key: String = "setting_terms_parent"
}
