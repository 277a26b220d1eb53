/*
 * Wraps the list of achievement condition details in a single result.
 */
package app.mission2

data class AchievementConditionListResult(
    val achievementDetail: ArrayList<AchievementDetailResult>
)
