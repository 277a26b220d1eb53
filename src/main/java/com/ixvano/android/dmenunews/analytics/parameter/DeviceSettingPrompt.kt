/*
 * Singleton ScreenName whose key is the fixed string device_setting_prompt.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object DeviceSettingPrompt : ScreenName() {
    override val key: String = "device_setting_prompt"
}
