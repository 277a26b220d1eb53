package com.ixvano.android.dmenunews.data.marketing.model.sdkporting

import kotlinx.serialization.Serializable

/**
 * Mission achievement model
 */
@Serializable
data class MissionAchievement(
    val requestParameter: String,
    val retryFlag: Boolean = false,
    val time: String
)
