/*
 * Singleton ScreenName keyed setting_daccount_top; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingDaccountTop : ScreenName() {
    override val key: String = "setting_daccount_top"

    @JvmField
    val instance = this
}
