/*
 * Singleton ScreenName keyed setting_dark_mode_top; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingDarkModeTop : ScreenName() {
    override val key: String = "setting_dark_mode_top"

    @JvmField
    val instance = this
}
