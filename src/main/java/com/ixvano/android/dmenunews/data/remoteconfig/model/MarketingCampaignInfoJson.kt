/*
 * Describes one marketing campaign decoded from remote config JSON by kotlinx.serialization,
 * mapping snake_case keys onto properties and nesting dialog, badge and status objects.
 */
package com.ixvano.android.dmenunews.data.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails when any listed key is absent.
 */
@Serializable
internal data class MarketingCampaignInfoJson(
    @SerialName("start_datetime")
    val start: Long,
    @SerialName("end_datetime")
    val end: Long,
    @SerialName("webview_url")
    val webViewUrl: String,
    @SerialName("webview_url_not_in_session")
    val webViewUrlNotInSession: String,
    @SerialName("dialog")
    val dialogData: MarketingCampaignDialogDataJson,
    @SerialName("badge")
    val badgeData: MarketingCampaignBadgeDataJson,
    @SerialName("campaign_status")
    val campaignStatus: MarketingCampaignCampaignStatusDataJson,
    @SerialName("max_achievable_missions")
    val maxAchievableMissions: Int,
    @SerialName("install_within_days")
    val installWithinDays: Int
)
