/*
 * Describes one mission operation: the screen and indexes it applies to, the mission and its
 * statuses, its event data, optional content-version bounds, and a mutable done flag that starts
 * false.
 */
package app.operation

import app.mission2.MissionId
import missiontype.AchievementStatus
import missiontype.ActivationStatus

class MissionOperation(
    val screen: String?,
    val eventIndex: String?,
    val tableIndex: String?,
    val achievementStatus: AchievementStatus?,
    val activationStatus: ActivationStatus?,
    val part: String,
    val eventValue: String,
    val operateType: OperateType?,
    val missionId: MissionId?,
    val otherEvent: String?,
    val ctUrl: String?,
    val minContentVer: String? = null,
    val maxContentVer: String? = null
) {
    var done: Boolean = false
}
