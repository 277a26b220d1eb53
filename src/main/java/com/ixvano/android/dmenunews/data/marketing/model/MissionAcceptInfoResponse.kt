/*
 * Holds a mission-status response decoded with kotlinx.serialization and merges a newer response
 * into it. mergeMissionUpdates pairs groups by missionGroupId and missions by missionId. It then
 * copies the status fields and the per-index achievement counters onto the existing objects, so
 * anyone holding this instance sees the changes without receiving a new object.
 */
package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * ミッションステータスのレスポンスクラス
 */
@Serializable
data class MissionAcceptInfoResponse(
    @Required val status: String = "ok",
    val missionGroup: List<MissionGroup>? = null
) : MissionAcceptResponse() {

    /**
     *  現在のミッション状態に最新のミッション状態を反映する
     */
    fun mergeMissionUpdates(updateMission: MissionAcceptInfoResponse) {
        // If either side's missionGroup is null, the merge does nothing. Groups or missions that
        // appear only in the update are never added, and each pair is found by nested scans, so
        // the cost grows with the product of the list sizes.
        updateMission.missionGroup?.forEach { updateMissionGroup ->
            missionGroup?.forEach { currentMissionGroup ->
                if (updateMissionGroup.missionGroupId == currentMissionGroup.missionGroupId) {
                    updateMissionGroup.mission.forEach { updateMission ->
                        currentMissionGroup.mission.forEach { currentMission ->
                            val currentAchievementConditions = currentMission.achievementConditionList
                            val updateAchievementConditions = updateMission.achievementConditionList
                            // Every current mission with a matching id is updated; if the update
                            // repeats an id, the later entry's values overwrite the earlier ones.
                            if (updateMission.missionId == currentMission.missionId) {
                                // ミッション情報を更新
                                currentMission.missionStatus = updateMission.missionStatus
                                currentMission.rewardStatus = updateMission.rewardStatus
                                currentMission.activationStatus = updateMission.activationStatus
                                // The status fields above are copied even when this check fails.
                                // For example, 3 update conditions against 2 current ones leave
                                // all conditions unchanged, because conditions are paired by
                                // position, not by an id.
                                if (updateAchievementConditions.isNotEmpty() && // achievementConditionListは空の場合があるため確認
                                    currentAchievementConditions.isNotEmpty() && // achievementConditionListは空の場合があるため確認
                                    updateAchievementConditions.size == currentAchievementConditions.size // 同一データではAchievementConditionsの要素数は等しくなる
                                ) {
                                    updateAchievementConditions.forEachIndexed { index, updateAchievementCondition ->
                                        val currentAchievementDetails = currentAchievementConditions[index].achievementDetail
                                        val updateAchievementDetails = updateAchievementCondition.achievementDetail

                                        if (updateAchievementDetails.isNotEmpty() && // achievementDetailは空の場合があるため確認
                                            currentAchievementDetails.isNotEmpty() && // achievementDetailは空の場合があるため確認
                                            updateAchievementDetails.size == currentAchievementDetails.size // 同一データではAchievementDetailsの要素数は等しくなる
                                        ) {
                                            // サーバからの達成条件状態と達成実績数をachievementConditionに適用
                                            updateAchievementDetails.forEachIndexed { i, updateAchievementDetail ->
                                                currentAchievementDetails[i].operateConditionStatus = updateAchievementDetail.operateConditionStatus
                                                // Only these two fields are copied for each detail;
                                                // any other detail fields keep their current values.
                                                currentAchievementDetails[i].operateNum = updateAchievementDetail.operateNum
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
