/*
 * Singleton ScreenName whose key is the fixed string setting_license_top.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingLicenseTop : ScreenName() {
    override val key: String = "setting_license_top"
}
