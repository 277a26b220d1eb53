/*
 * Flattens the nullable mission groups into one list when constructed, then answers two queries
 * over it: how many article missions were achieved within one Tokyo calendar day, and which TabAdd
 * mission covers an instant.
 */
package app.mission2

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import missiontype.AchievementStatus
import missiontype.MissionCategory

data class MissionInfoResult(
    val missionGroups: List<MissionGroupResult>?,
) {
    // 二重ループを展開して、全てのミッションをリスト化して補完します
    val missions: List<MissionResult> = missionGroups?.let { groups ->
        groups.asSequence()
            .map { it.mission.toList() }
            .flatten()
            .toList()
    } ?: emptyList()

    /**
     * Counts ARTICLE missions that are ACHIEVED and whose start and end date strings both equal
     * the target day; a missing time never matches, since null cannot equal target.
     */
    fun countCompletedOnDate(targetMs: Long): Int {
        // A new formatter per call, pinned to Tokyo, so the day does not depend on the device's
        // default zone.
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.JAPAN).apply {
            timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        }
        val target = sdf.format(targetMs)

        return missions.count {
            if (it.missionId.missionType != MissionCategory.ARTICLE) return@count false

            it.missionStatus == AchievementStatus.ACHIEVED
                    && target == it.startTime?.dateStr
                    && target == it.endTime?.dateStr
        }
    }

    /**
     * Returns the first mission, in flattened order, having a TabAdd detail and start <= targetMs
     * <= end; otherwise null.
     */
    fun findTabAddMissionAt(targetMs: Long): MissionResult? {
        return missions.firstOrNull { mission ->
            val conditions =
                mission.achievementConditionList.takeIf { it.isNotEmpty() } ?: return@firstOrNull false

            val matched = conditions.any { condition ->
                val details = condition.achievementDetail
                details.isNotEmpty() &&
                        details.any { detail -> detail.operateKind == "TabAdd" }
            }
            if (!matched) return@firstOrNull false

            val start = mission.startTime
            val end = mission.endTime

            // If no range is set, do not accept it
            if (start == null || end == null) return@firstOrNull false

            // This date is within the start time and end time (inclusive)
            targetMs in start.timeMs..end.timeMs
        }
    }
}
