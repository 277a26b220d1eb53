/*
 * Reads and writes two entries in the preferences data store from the holder: a retry flag,
 * emitted as null while unset, and a set of read badge ids, emitted as empty while unset. The
 * getters return flows that re-emit on each store change.
 */
package app.marketing2

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.ReadBadgesPref
import app.settings.ShouldRetryUpdateMissionToAchievedPref
import data.mission.MissionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Writes a boolean flag to the preferences data store.
 */
class MarketingConsentRepository constructor(
    dataStoreProvider: SdkDatabaseHolder,
    val marketingDataSource: MissionRepository,
) {

    private val dataStore = dataStoreProvider.database

    /** ミッション達成更新の再試行フラグ。未保存なら null */
    fun getShouldRetryUpdateMission(): Flow<Boolean?> =
        dataStore.data.map { it[ShouldRetryUpdateMissionToAchievedPref.instance.key] }

    suspend fun setShouldRetryUpdateMission(shouldRetry: Boolean) {
        dataStore.edit { migrationData ->
            migrationData[ShouldRetryUpdateMissionToAchievedPref.instance.key] = shouldRetry
        }
    }

    /** 既読のキャンペーンバッジを追加する */
    suspend fun addReadBadge(badgeId: String) {
        // The read and the write of the badge set happen inside one edit block, so two concurrent
        // adds both keep their ids. Adding an id that is already present leaves the set unchanged.
        dataStore.edit { prefs ->
            prefs[ReadBadgesPref.instance.key] = (prefs[ReadBadgesPref.instance.key] ?: emptySet()) + badgeId
        }
    }

    /** 既読のキャンペーンバッジID(未保存なら空) */
    fun getReadBadges(): Flow<Set<String>> =
        dataStore.data.map { it[ReadBadgesPref.instance.key] ?: emptySet() }
}
