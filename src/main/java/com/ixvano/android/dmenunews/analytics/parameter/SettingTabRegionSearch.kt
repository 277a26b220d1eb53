/*
 * Singleton ScreenName keyed setting_tab_region_search; instance exposes it as a static Java
 * field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingTabRegionSearch : ScreenName() {
    override val key: String = "setting_tab_region_search"

    @JvmField
    val instance = this
}
