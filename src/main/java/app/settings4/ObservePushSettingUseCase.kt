package app.settings4

import app.account.PushSettings
import app.database.SdkDatabaseHolder
import app.settings.PushFromDmenuNewsEnabled
import app.settings.PushRegularEveningEnabled
import app.settings.PushRegularMorningEnabled
import app.settings.PushRegularNightEnabled
import app.settings.PushRegularNoonEnabledPref
import app.settings.PushUrgentEnabledPref
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * 保存済みの6つのプッシュ通知設定をまとめたフローを取得する.
 */
class ObservePushSettingUseCase @Inject constructor(
    dataStoreProvider: SdkDatabaseHolder,
) {
    private val dataStore = dataStoreProvider.database

    // An unset key reads as that setting's default value.
    fun observe(): Flow<PushSettings> = dataStore.data
        .map {
            PushSettings(
                it[PushUrgentEnabledPref.instance.key] ?: PushUrgentEnabledPref.instance.defaultValue,
                it[PushRegularMorningEnabled.instance.key] ?: PushRegularMorningEnabled.instance.defaultValue,
                it[PushRegularNoonEnabledPref.instance.key] ?: PushRegularNoonEnabledPref.instance.defaultValue,
                it[PushRegularEveningEnabled.instance.key] ?: PushRegularEveningEnabled.instance.defaultValue,
                it[PushRegularNightEnabled.ENABLED.key] ?: PushRegularNightEnabled.ENABLED.defaultValue,
                it[PushFromDmenuNewsEnabled.instance.key] ?: PushFromDmenuNewsEnabled.instance.defaultValue,
            )
        }
        .distinctUntilChanged()
}
