/*
 * Serializable model of one achievement condition, holding content version bounds, operation and
 * judgement fields, integer counts and store allow and block lists.
 */
package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode to null;
 * operateConditionStatus and operateNum stay mutable after decoding.
 */
@Serializable
data class AchievementDetail(
    val operateConditionName: String? = null,
    val maxContentVer: String? = null,
    val minContentVer: String? = null,
    val operateKind: String? = null,
    val operateJudgeInfo: String? = null,
    var operateConditionStatus: Int? = null,
    var operateNum: Int? = null,
    val requiredNum: Int? = null,
    val conditionKind: Int? = null,
    val subJudgeValue: Int? = null,
    val memberStoreIdList: List<String>? = null,
    val memberStoreIdBlackList: List<String>? = null,
    val memberChildStoreList: List<MemberChildStoreItem>? = null,
    val memberChildStoreBlackList: List<MemberChildStoreItem>? = null,
)
