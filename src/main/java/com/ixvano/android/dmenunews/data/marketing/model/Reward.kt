/*
 * Serializable reward summary; every field defaults to null, so even an empty JSON object decodes.
 */
package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.Serializable

@Serializable
data class Reward(
    val minRewardPoint: Int? = null,
    val maxRewardPoint: Int? = null,
    val rewardPattern: List<RewardPattern>? = null
)
