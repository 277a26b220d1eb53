/*
 * Models a mission acceptance reply with a required status and optional lists of achieved and
 * activated mission IDs, and compares instances by these three properties.
 */
package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.Serializable

@Serializable
class MissionAcceptAchievementResponse(
    val status: String,
    val achievedMissionIdList: List<String>? = null,
    val activatedMissionIdList: List<String>? = null,
) : MissionAcceptResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Nothing from MissionAcceptResponse takes part in the comparison.
        if (other !is MissionAcceptAchievementResponse) return false

        if (status != other.status) return false
        if (achievedMissionIdList != other.achievedMissionIdList) return false
        if (activatedMissionIdList != other.activatedMissionIdList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (achievedMissionIdList?.hashCode() ?: 0)
        result = 31 * result + (activatedMissionIdList?.hashCode() ?: 0)
        // With both lists null, the result is 961 times the hash of status, wrapping on Int
        // overflow.
        return result
    }

    override fun toString(): String {
        return "MissionAcceptAchievementResponse(status=$status, achievedMissionIdList=$achievedMissionIdList, activatedMissionIdList=$activatedMissionIdList)"
    }
}
