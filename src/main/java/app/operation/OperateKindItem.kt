/*
 * Identifies an operation by kind, type and mission id. equals compares exactly those three fields
 * and requires the same runtime class, and hashCode is built from the same fields so equal items
 * hash alike.
 */
package app.operation

import app.mission2.MissionId
import java.util.Objects

data class OperateKindItem(
    val operateKind: String?,
    val operateType: OperateType,
    val missionId: MissionId,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as OperateKindItem
        return operateKind == other.operateKind &&
                operateType == other.operateType &&
                missionId == other.missionId
    }

    override fun hashCode(): Int = Objects.hash(operateKind, operateType, missionId)
}
