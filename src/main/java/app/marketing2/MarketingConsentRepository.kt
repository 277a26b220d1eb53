package app.marketing2

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.ShouldRetryUpdateMissionToAchievedPref
import data.mission.MissionRepository

/**
 * Writes a boolean flag to the preferences data store.
 */
class MarketingConsentRepository constructor(
    dataStoreProvider: SdkDatabaseHolder,
    private val marketingDataSource: MissionRepository,
) {

    private val dataStore = dataStoreProvider.database

    suspend fun updateConsent(hello: Boolean) {
        // Writes the value under the ShouldRetryUpdateMissionToAchievedPref key; edit applies it
        // atomically and suspends until it is stored.
        dataStore.edit { migrationData ->
            migrationData[ShouldRetryUpdateMissionToAchievedPref.instance.key] = hello
        }
    }
}
