package app.setting

/**
 * 設定画面の UIState ( データ読み込み済み ).
 *
 * @property accountName dアカウント名
 * @property isLogin ログイン状態
 * @property hasWeatherSetting 天気設定済みか
 * @property hasTransferSetting 乗換設定済みか
 * @property hasFortuneSetting 占い設定済みか
 * @property shouldSettingDaccount dアカウント設定画面へ遷移すべきか
 */
internal data class SettingUiStateLoaded(
    val accountName: String?,
    val isLogin: Boolean,
    override val hasWeatherSetting: Boolean,
    override val hasTransferSetting: Boolean,
    override val hasFortuneSetting: Boolean,
    val shouldSettingDaccount: Boolean,
) : SettingAvailability() {
    /**
     * Prints under the name Loaded instead of the class name. The fields appear in constructor
     * order.
     */
    override fun toString(): String =
        "Loaded(accountName=$accountName, isLogin=$isLogin, hasWeatherSetting=$hasWeatherSetting, " +
            "hasTransferSetting=$hasTransferSetting, hasFortuneSetting=$hasFortuneSetting, " +
            "shouldSettingDaccount=$shouldSettingDaccount)"
}
