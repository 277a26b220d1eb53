/*
 * Groups missions under one id with a required kind and skip status; only the name is nullable.
 */
package app.mission2

import missiontype.MissionKind
import missiontype.MissionSkipStatus

data class MissionGroupResult(
    val missionGroupId: String,
    val missionKind: MissionKind,
    val missionGroupName: String?,
    val missionSkipStatus: MissionSkipStatus,
    val mission: ArrayList<MissionResult>
)
