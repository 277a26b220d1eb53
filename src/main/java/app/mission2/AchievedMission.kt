/*
 * Pairs one operation kind with the mission ids achieved through it.
 */
package app.mission2

data class AchievedMission(
    val requestOperateKind: String,
    val missionIdList: List<String>
)
