package app.settings4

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
     * Each flow reads one key from the same preferences data, giving null when the key is absent.
     */
    fun buildSettingsFlows(): Flow<*> {
        val featureEnabledFlow = settingRepository.dataStore.store.data.map { prefs ->
            prefs[PrefsKeys.FEATURE_ENABLED]
        }
        val notificationEnabledFlow = settingRepository.dataStore.store.data.map { prefs ->
            prefs[PrefsKeys.NOTIFICATION_ENABLED]
        }
        val adEnabledFlow = settingRepository.dataStore.store.data.map { prefs ->
            prefs[PrefsKeys.AD_ENABLED]
        }
        val trackingEnabledFlow = settingRepository.dataStore.store.data.map { prefs ->
            prefs[PrefsKeys.TRACKING_ENABLED]
        }
        val personalizedAdsFlow = settingRepository.dataStore.store.data.map { prefs ->
            prefs[PrefsKeys.PERSONALIZED_ADS_ENABLED]
        }
        val locationEnabledFlow = settingRepository.dataStore.store.data.map { prefs ->
            prefs[PrefsKeys.LOCATION_ENABLED]
        }

        // Emits six values in argument order, e.g. [true, null, false, true, null, false]. One
        // preferences change can cause several emissions.
        return combine(
            featureEnabledFlow,
            notificationEnabledFlow,
            adEnabledFlow,
            trackingEnabledFlow,
            personalizedAdsFlow,
            locationEnabledFlow
        ) { values -> values.toList() }
    }
}
