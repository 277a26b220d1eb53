/*
 * Names a mission and its group under snake_case keys, and a key missing from the input decodes to
 * an empty string.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TargetMissionInfo(
    @SerialName("mission_group_id")
    val missionGroupId: String = "",
    @SerialName("mission_id")
    val missionId: String = "",
)
