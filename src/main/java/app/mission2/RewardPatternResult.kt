package app.mission2

import missiontype.RewardKind

/**
 * Only rewardNum, rewardName and probability are non-null; callers must handle null in every other
 * field.
 */
data class RewardPatternResult(
    // 報酬付与番号
    val rewardNum: Int,
    // 報酬区分
    val rewardKind: RewardKind?,
    // 報酬名称
    val rewardName: String,
    // 当選確率
    val probability: Int,
    // ポイント数
    val rewardPoint: Int?,
    // クーポンID
    val couponId: String?,
    // クーポン名称
    val couponName: String?,
    // クーポン画像URL
    val couponImageURL: String?,
    // 衣装着せ替えCID
    val changingClothesCid: String?,
    // 衣装着せ替え名称
    val changingClothesContentName: String?,
    // 衣装着せ替え画像URL
    val changingClothesContentImageURL: String?,
    // ハズレ
    val lose: Int?,
)
