package app.operation

import app.mission2.MissionId
import app.status.AchievementStatus
import app.status.ActivationStatus

class MissionOperation(
    val operateKind: String?,
    val label: String?,
    val tag: String?,
    val source: AchievementStatus?,
    val target: ActivationStatus?,
    val key: String,
    val value: String,
    val operateType: OperateType,
    val missionId: MissionId,
    val group: String?,
    val extra: String?
) {
    /**
     * The only mutable field. It starts false, and every other property is fixed at construction.
     */
    var done: Boolean = false
}
