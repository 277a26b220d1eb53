/*
 * Turns the settings DataStore into one stream of PushSettings. Six mapped flows each read one
 * Boolean key from the same preferences data and fall back to that key's default when it is unset.
 * combine then merges their latest values into a PushSettings whose arguments run urgent, morning,
 * noon, evening, night, then PushFromDmenuNews.
 */
package app.settings4

import app.account.PushSettings
import app.settings.PushFromDmenuNewsEnabled
import app.settings.PushRegularEveningEnabled
import app.settings.PushRegularMorningEnabled
import app.settings.PushRegularNightEnabled
import app.settings.PushRegularNoonEnabledPref
import app.settings.PushUrgentEnabledPref
import flow.continuation.ThemeSettingsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * 設定フロープロバイダ
 */
class SettingsFlowProvider(
    val settingRepository: ThemeSettingsManager
) {

    /**
     * Each flow reads one push key from the same preferences data, giving its default when the key is absent.
     */
    fun buildSettingsFlows(): Flow<PushSettings> {
        // Nothing is read until the returned flow is collected, and each collection subscribes to
        // data six times.
        val pushRegularMorningFlow = settingRepository.dataStore.data.map { prefs ->
            prefs[PushRegularMorningEnabled.instance.key] ?: PushRegularMorningEnabled.instance.defaultValue
        }
        val pushRegularNoonFlow = settingRepository.dataStore.data.map { prefs ->
            prefs[PushRegularNoonEnabledPref.instance.key] ?: PushRegularNoonEnabledPref.instance.defaultValue
        }
        val pushRegularEveningFlow = settingRepository.dataStore.data.map { prefs ->
            prefs[PushRegularEveningEnabled.instance.key] ?: PushRegularEveningEnabled.instance.defaultValue
        }
        // Unlike the other keys, the night key comes from the ENABLED member rather than from
        // instance.
        val pushRegularNightFlow = settingRepository.dataStore.data.map { prefs ->
            prefs[PushRegularNightEnabled.ENABLED.key] ?: PushRegularNightEnabled.ENABLED.defaultValue
        }
        val pushFromDmenuNewsFlow = settingRepository.dataStore.data.map { prefs ->
            prefs[PushFromDmenuNewsEnabled.instance.key] ?: PushFromDmenuNewsEnabled.instance.defaultValue
        }
        // This flow is declared last but listed first in combine below, so it fills the first
        // PushSettings slot.
        val pushUrgentFlow = settingRepository.dataStore.data.map { prefs ->
            prefs[PushUrgentEnabledPref.instance.key] ?: PushUrgentEnabledPref.instance.defaultValue
        }

        // One preferences change can cause several emissions.
        return combine(
            pushUrgentFlow,
            pushRegularMorningFlow,
            pushRegularNoonFlow,
            pushRegularEveningFlow,
            pushRegularNightFlow,
            pushFromDmenuNewsFlow
        ) { values -> PushSettings(values[0], values[1], values[2], values[3], values[4], values[5]) }
    }
}
