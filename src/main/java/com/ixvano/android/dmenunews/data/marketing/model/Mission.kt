/*
 * Holds one mission as a serializable value, with its identifier, texts, image and link fields,
 * term strings, reward details, integer status codes, and lists of activation and achievement
 * conditions.
 */
package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.Serializable

/**
 * Only missionId, activationStatus and achievementConditionList have no defaults, so decoding
 * fails when any of them is absent, while every other missing field becomes null. missionStatus,
 * rewardStatus and activationStatus are var and can change after decoding; since data class equals
 * and hashCode include them, such changes alter equality and hashing.
 */
@Serializable
data class Mission(
    val missionId: String,
    val missionName: String? = null,
    val missionOverview: String? = null,
    val rewardKind: Int? = null,
    val reward: Reward? = null,
    val startTerm: String? = null,
    val endTerm: String? = null,
    val rewardEndTerm: String? = null,
    var missionStatus: Int? = null,
    var rewardStatus: Int? = null,
    val earnRewardNum: Int? = null,
    val earnRewardKind: Int? = null,
    val earnCouponId: String? = null,
    val earnCouponName: String? = null,
    val earnChangingClothesCid: String? = null,
    val earnChangingClothesContentName: String? = null,
    val earnRewardPoint: Int? = null,
    var activationStatus: Int,
    val activationConditionList: List<ActivationConditionList>? = null,
    val achievementConditionList: List<AchievementConditionList>,
    val missionText: String? = null,
    val linkURL: String? = null,
    val linkButtonWord: String? = null,
    val imageURL1: String? = null,
    val imageTransferURL1: String? = null,
    val imageURL2: String? = null,
    val imageTransferURL2: String? = null,
    val genericTextTitle: String? = null,
    val genericTextExplanation: String? = null,
    val rewardExplanation: String? = null,
    val rewardButtonWord: String? = null,
    val rewardTransferURL: String? = null,
)
