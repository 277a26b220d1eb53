/*
 * Folds the login state, three completed flags and a sync map into one SettingsData. A setting
 * counts only when it is both completed and synced.
 */
package app.setting

/** 各設定の完了状態と同期状態から [SettingsData] を生成する. */
internal class SettingSyncCollector(
    private val isLoggedIn: Boolean,
    private val isWeatherSettingCompleted: Boolean,
    private val isTransferSettingCompleted: Boolean,
    private val isFortuneSettingCompleted: Boolean,
    private val syncStatusMap: Map<String, Boolean>
) {
    /**
     * A missing map key reads as null, not true. For example, weather completed with no weather
     * key gives hasWeatherSetting false.
     */
    suspend fun toSettingsData(): SettingsData =
        SettingsData(
            isLoggedIn,
            isWeatherSettingCompleted && syncStatusMap["isWeatherSettingSynced"] == true,
            isTransferSettingCompleted && syncStatusMap["isTransferSettingSynced"] == true,
            isFortuneSettingCompleted && syncStatusMap["isFortuneSettingSynced"] == true,
        )
}
