/*
 * Serializable model grouping a list of Mission entries; only missionGroupName may be missing from
 * decoded input, and it falls back to null.
 */
package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.Serializable

@Serializable
data class MissionGroup(
    val missionGroupId: String,
    val missionKind: Int,
    val missionGroupName: String? = null,
    val missionSkipStatus: Int,
    val mission: List<Mission>
)
