/*
 * Decodes one badge record from JSON via kotlinx.serialization; all four keys are required, and
 * both datetime fields arrive as raw Long values.
 */
package com.ixvano.android.dmenunews.data.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MarketingCampaignBadgeDataJson(
    @SerialName("id")
    val id: String,
    @SerialName("start_datetime")
    val start: Long,
    @SerialName("end_datetime")
    val end: Long,
    @SerialName("title")
    val title: String,
)
