/*
 * Singleton ScreenName keyed setting_tab_top; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabTop : ScreenName() {
    override val key: String = "setting_tab_top"

    @JvmField
    val instance = this
}
