/*
 * Singleton ScreenName keyed setting_font_top; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingFontTop : ScreenName() {
    override val key: String = "setting_font_top"

    @JvmField
    val instance = this
}
