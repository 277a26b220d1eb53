/*
 * Decodes a campaign status object from JSON via kotlinx.serialization: mission outline texts, a
 * completion text, a note, two display flags and an image URL, with each snake_case key mapped to
 * a camelCase property.
 */
package com.ixvano.android.dmenunews.data.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so decoding fails when any of the nine keys is missing
 * or null.
 */
@Serializable
internal data class MarketingCampaignCampaignStatusDataJson(
    @SerialName("daily_mission_outline")
    val dailyMissionOutline: String,
    @SerialName("daily_mission_outline_1")
    val dailyMissionOutline1: String,
    @SerialName("daily_mission_outline_2")
    val dailyMissionOutline2: String,
    @SerialName("daily_mission_outline_3")
    val dailyMissionOutline3: String,
    @SerialName("daily_mission_complete_text")
    val dailyMissionCompleteText: String,
    @SerialName("daily_mission_note")
    val dailyMissionNote: String,
    @SerialName("should_show_campaign_push_setting")
    val shouldShowCampaignPushSetting: Boolean,
    @SerialName("should_show_campaign_tab_setting")
    val shouldShowCampaignTabSetting: Boolean,
    @SerialName("campaign_image_url")
    val campaignImageUrl: String,
)
