/*
 * Holds one mission as received, with nullable display and reward fields, and derives start and
 * end times from its term strings when constructed. Each derived MissionTime pairs the millisecond
 * value from UiHelpers.parseTimestamp with the term's first eight characters. MissionInfoResult
 * reads these times, the status, the category and the achievement conditions.
 */
package app.mission2

import app.ui3.UiHelpers
import missiontype.ActivationStatus
import missiontype.AchievementStatus
import missiontype.RewardKind
import missiontype.RewardStatus

/**
 * startTime and endTime are declared in the body, so equals and hashCode ignore them, while copy
 * recomputes them from the copied terms.
 */
data class MissionResult(
    // ミッションID
    val missionId: MissionId,
    // ミッション名
    val missionName: String?,
    // ミッション概要
    val missionOverview: String?,
    // 報酬区分
    val rewardKind: RewardKind?,
    // 報酬情報
    val reward: RewardInfoResult,
    // 発動開始日時
    val startTerm: String?,
    // 発動終了日時
    val endTerm: String?,
    // 報酬付与終了日時
    val rewardEndTerm: String?,
    // ミッションステータス
    val missionStatus: AchievementStatus?,
    // 報酬ステータス
    val rewardStatus: RewardStatus?,
    // 獲得済み報酬付与番号
    val earnRewardNum: Int?,
    // 獲得済み報酬区分
    val earnRewardKind: Int?,
    // 獲得済みクーポンID
    val earnCouponId: String?,
    // 獲得済みクーポン名称
    val earnCouponName: String?,
    // 獲得済み衣装着せ替えCID
    val earnChangingClothesCid: String?,
    // 獲得済み衣装着せ替え名称
    val earnChangingClothesContentName: String?,
    // 獲得済みポイント数
    val earnRewardPoint: Int?,
    // 発動ステータス
    val activationStatus: ActivationStatus,
    // 発動条件
    val activationConditionList: List<*>?,
    // 達成条件
    val achievementConditionList: ArrayList<AchievementConditionListResult>,
    // ミッション本文
    val missionText: String?,
    // リンク先URL
    val linkURL: String?,
    // リンクボタン文言
    val linkButtonWord: String?,
    // イメージURL_1
    val imageURL1: String?,
    // イメージ画像遷移URL_1
    val imageTransferURL1: String?,
    // イメージURL_2
    val imageURL2: String?,
    // イメージ画像遷移URL_2
    val imageTransferURL2: String?,
    // 汎用テキストタイトル
    val genericTextTitle: String?,
    // 汎用テキスト説明
    val genericTextExplanation: String?,
    // 報酬説明
    val rewardExplanation: String?,
    // 報酬ボタン文言
    val rewardButtonWord: String?,
    // 報酬遷移URL
    val rewardTransferURL: String?,
) {
    // 発動開始日時をミリ秒と yyyyMMdd 文字列で保持
    val startTime = startTerm?.takeIf { it.isNotEmpty() }?.let {
        // An empty or null term gives a null time; a non-empty term shorter than eight characters
        // makes substring throw, failing construction.
        MissionTime(
            timeMs = UiHelpers.parseTimestamp(it),
            dateStr = it.substring(0..7),
        )
    }

    // 発動終了日時も同様
    val endTime = endTerm?.takeIf { it.isNotEmpty() }?.let {
        // Built the same way from endTerm.
        MissionTime(
            timeMs = UiHelpers.parseTimestamp(it),
            dateStr = it.substring(0..7),
        )
    }
}
