/*
 * Singleton ScreenName keyed setting_top; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTop : ScreenName() {
    override val key: String = "setting_top"

    @JvmField
    val instance = this
}
