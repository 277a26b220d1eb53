/*
 * Keeps pending mission achievements and the mission accept info as JSON strings in a preferences
 * DataStore and reads them back. Each fetch takes one snapshot with first() and decodes the
 * string, returning null when it is empty. Each save encodes its value and overwrites its key in a
 * single edit. The two data sets use separate keys and never touch each other.
 */
package data.mission

import androidx.datastore.preferences.core.edit
import app.database.SdkDatabaseHolder
import app.settings.MissionAchievementRetry
import app.settings.MissionInfoLocal
import com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptInfoResponse
import com.ixvano.android.dmenunews.data.marketing.model.sdkporting.MissionAchievement
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class MissionRepository(
    dataStoreProvider: SdkDatabaseHolder,
    val json: Json
) {
    val dataStore = dataStoreProvider.database

    suspend fun fetchMissionAchievements(): List<MissionAchievement>? {
        // Current stored JSON string, empty when nothing is stored
        val body = dataStore.data.map { it[MissionAchievementRetry.instance.key] ?: MissionAchievementRetry.instance.defaultValue }.first()

        return if (body.isNotEmpty()) {
            // A stored "[]" decodes to an empty list, not null; malformed JSON makes
            // decodeFromString throw to the caller.
            json.decodeFromString(ListSerializer(MissionAchievement.serializer()), body)
        } else {
            null
        }
    }

    suspend fun fetchMissionAcceptInfo(): MissionAcceptInfoResponse? {
        // Current stored JSON string, empty when nothing is stored
        val body = dataStore.data.map { it[MissionInfoLocal.instance.key] ?: MissionInfoLocal.instance.defaultValue }.first()

        return if (body.isNotEmpty()) {
            // A decoding failure propagates to the caller, as in fetchMissionAchievements.
            json.decodeFromString(MissionAcceptInfoResponse.serializer(), body)
        } else {
            null
        }
    }

    /** 未送信の達成済みミッションを保存する */
    suspend fun saveMissionAchievements(achievements: List<MissionAchievement>) {
        val body = json.encodeToString(ListSerializer(MissionAchievement.serializer()), achievements)
        // Replaces the whole stored list; saving an empty list writes "[]", which reads back as an
        // empty list.
        dataStore.edit { it[MissionAchievementRetry.instance.key] = body }
    }

    /** ミッション情報を保存する */
    suspend fun saveMissionAcceptInfo(response: MissionAcceptInfoResponse) {
        val body = json.encodeToString(MissionAcceptInfoResponse.serializer(), response)
        // Overwrites any earlier mission info under the same key.
        dataStore.edit { it[MissionInfoLocal.instance.key] = body }
    }
}
