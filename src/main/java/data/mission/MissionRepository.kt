package data.mission

import app.badge.flow.e0_2
import app.badge.flow.m1_2
import app.database.SdkDatabaseHolder
import com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptInfoResponse
import com.ixvano.android.dmenunews.data.marketing.model.sdkporting.MissionAchievement
import l70.d_2

class MissionRepository(
    dataStoreProvider: SdkDatabaseHolder,
    val json: m70.c_2
) {
    val dataStore: m5.c_2 = dataStoreProvider.dataStore

    /**
     * Returns null when nothing is stored; otherwise decodes the stored string as a list of
     * achievements.
     */
    suspend fun fetchMissionAchievements(): List<MissionAchievement>? {
        // Current stored JSON string, empty when nothing is stored
        val body = m1_2.s(e0_2(dataStore.a.data, 4)) as String

        // An empty string means nothing is stored, so decoding is skipped and null returned.
        return if (body.isNotEmpty()) {
            json.b(body, d_2(MissionAchievement.serializer(), 0)) as List<MissionAchievement>
        } else {
            null
        }
    }

    suspend fun fetchMissionAcceptInfo(): MissionAcceptInfoResponse? {
        // Current stored JSON string, empty when nothing is stored
        val body = m1_2.s(e0_2(dataStore.a.data, 5)) as String

        // Same empty-string rule as for achievements, decoding a single response object.
        return if (body.isNotEmpty()) {
            json.b(body, MissionAcceptInfoResponse.serializer()) as MissionAcceptInfoResponse
        } else {
            null
        }
    }
}
