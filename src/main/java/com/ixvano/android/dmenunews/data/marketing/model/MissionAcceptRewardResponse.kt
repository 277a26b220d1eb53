package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.Serializable

/**
 * 報酬設定のレスポンスクラス
 */
@Serializable
data class MissionAcceptRewardResponse(
    val status: String,
    val rewardResult: Int? = null,
    val couponId: String? = null,
    val couponName: String? = null,
    val changingClothesCid: String? = null,
    val changingClothesContentName: String? = null,
    val rewardPoint: Int? = null,
    val earnRewardNum: Int? = null
) : MissionAcceptResponse()
