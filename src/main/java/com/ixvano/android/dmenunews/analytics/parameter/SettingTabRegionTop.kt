/*
 * Singleton ScreenName keyed setting_tab_region_top; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabRegionTop : ScreenName() {
    override val key: String = "setting_tab_region_top"

    @JvmField
    val instance = this
}
