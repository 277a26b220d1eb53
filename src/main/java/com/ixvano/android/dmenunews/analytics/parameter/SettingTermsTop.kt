/*
 * Singleton ScreenName keyed setting_terms_top; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTermsTop : ScreenName() {
    override val key: String = "setting_terms_top"

    @JvmField
    val instance = this
}
