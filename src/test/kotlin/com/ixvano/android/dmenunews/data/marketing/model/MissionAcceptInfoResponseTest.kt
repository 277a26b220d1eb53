/*
 * Builds mission responses from one JSON template and merges a newer response into a saved one
 * with mergeMissionUpdates. The first merge copies the mission statuses and the condition counts;
 * the second shows that conditions whose counts differ keep their details.
 */
package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class MissionAcceptInfoResponseTest {

    /**
     * status sets both missionStatus and operateConditionStatus; conditions repeats the single
     * achievement condition that many times.
     */
    private fun response(status: Int, reward: Int, operateNum: Int, conditions: Int = 1) = """
        {"status":"ok","code":"0","missionGroup":[{"missionGroupId":"NewsMission","missionKind":0,"missionSkipStatus":0,
          "mission":[{"missionId":"24a1Article01","missionStatus":$status,"rewardStatus":$reward,"activationStatus":1,
            "achievementConditionList":[${List(conditions) { """{"achievementDetail":[{"operateKind":"Article","operateConditionStatus":$status,"operateNum":$operateNum,"requiredNum":3}]}""" }.joinToString(",")}]}]}]}
    """.trimIndent()

    @Test
    fun statusUpdateIsMergedIntoTheSavedMissions() {
        // Saved state: mission not yet achieved, with one of the three required operations done.
        val saved = Json.decodeFromString(MissionAcceptInfoResponse.serializer(), response(0, 0, 1))
        assertEquals("0", saved.code)

        // The mission is achieved and its reward taken: statuses and the condition count move over.
        saved.mergeMissionUpdates(Json.decodeFromString(MissionAcceptInfoResponse.serializer(), response(1, 1, 3)))
        val mission = saved.missionGroup!!.single().mission.single()
        assertEquals(1, mission.missionStatus)
        assertEquals(1, mission.rewardStatus)
        val detail = mission.achievementConditionList.single().achievementDetail.single()
        assertEquals(1, detail.operateConditionStatus)
        assertEquals(3, detail.operateNum)

        // Conditions that do not pair up by count keep their details; the statuses still change.
        saved.mergeMissionUpdates(Json.decodeFromString(MissionAcceptInfoResponse.serializer(), response(0, 0, 0, conditions = 2)))
        // mission was read before this merge and still shows the change, so the merge updates the
        // saved objects in place.
        assertEquals(0, mission.missionStatus)
        // Two incoming conditions against one saved condition do not pair, so operateNum stays at
        // 3.
        assertEquals(3, detail.operateNum)
    }
}
