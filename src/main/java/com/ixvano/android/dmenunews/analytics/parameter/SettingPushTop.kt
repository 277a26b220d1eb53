/*
 * Singleton ScreenName whose key is the fixed string setting_push_top.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object SettingPushTop : ScreenName() {
    override val key: String = "setting_push_top"
}
