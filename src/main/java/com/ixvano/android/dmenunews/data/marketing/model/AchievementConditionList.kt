/*
 * Serializable wrapper for a required, non-null list of achievement details.
 */
package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.Serializable

@Serializable
data class AchievementConditionList(
    val achievementDetail: List<AchievementDetail>
)
