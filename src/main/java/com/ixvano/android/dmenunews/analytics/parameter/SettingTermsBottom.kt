/*
 * Singleton ScreenName keyed setting_terms_bottom; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTermsBottom : ScreenName() {
    override val key: String = "setting_terms_bottom"

    @JvmField
    val instance = this
}
