/*
 * Reports all three settings as unavailable, and toString gives "Empty".
 */
package app.setting

/**
 * 設定画面の UI ステート ( データ未読み込み ).
 */
internal class SettingUiStateEmpty : SettingAvailability() {
    override val hasWeatherSetting: Boolean = false
    override val hasTransferSetting: Boolean = false
    override val hasFortuneSetting: Boolean = false

    override fun toString(): String = "Empty"
}
