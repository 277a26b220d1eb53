/*
 * Holds a mission's minimum and maximum points and reward patterns, each nullable.
 */
package app.mission2

data class RewardInfoResult(
    // 最小保証ポイント
    val minRewardPoint: Int?,
    // 最大保証ポイント
    val maxRewardPoint: Int?,
    // 報酬パターン
    val rewardPattern: List<RewardPatternResult>?,
)
