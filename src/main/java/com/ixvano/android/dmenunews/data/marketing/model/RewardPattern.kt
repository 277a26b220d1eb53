/*
 * Serializable model of one reward option; rewardNum, rewardName and probability must be present
 * when decoding, and every other field defaults to null when absent.
 */
package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.Serializable

@Serializable
data class RewardPattern(
    val rewardNum: Int,
    val rewardKind: Int? = null,
    val rewardName: String,
    val probability: Int,
    val rewardPoint: Int? = null,
    val couponId: String? = null,
    val couponName: String? = null,
    val couponImageURL: String? = null,
    val changingClothesCid: String? = null,
    val changingClothesContentName: String? = null,
    val changingClothesContentImageURL: String? = null,
    val lose: Int? = null
)
