/*
 * Describes one achievement condition's parameters. Every field is nullable, so a consumer must
 * handle any value being absent. Store restrictions come as plain id lists and as
 * member-to-child-store mappings, each with a separate blacklist.
 */
package app.mission2

import missiontype.AchievementStatus

data class AchievementDetailResult(
    val operateConditionName: String?,
    val maxContentVer: String?,
    val minContentVer: String?,
    val operateKind: String?,
    val operateJudgeInfo: String?,
    val operateConditionStatus: AchievementStatus?,
    val operateNum: Int?,
    val requiredNum: Int?,
    val conditionKind: Int?,
    val subJudgeValue: Int?,
    val memberStoreIdList: List<String>?,
    val memberStoreIdBlackList: List<String>?,
    val memberChildStoreList: ArrayList<MemberChildStoreItemResult>?,
    val memberChildStoreBlackList: ArrayList<MemberChildStoreItemResult>?
)
