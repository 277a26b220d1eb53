/*
 * Holds campaign settings decoded by kotlinx.serialization: a start and end time, three web view
 * URLs, an app version code, a badge and a mission cap.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails on any missing key; badge uses its property name as
 * its key.
 */
@Serializable
data class DmnCampaignInfo(
    @SerialName("start_datetime")
    val startDatetime: Long,
    @SerialName("end_datetime")
    val endDatetime: Long,
    @SerialName("webview_url_logout")
    val webViewUrlLogout: String,
    @SerialName("webview_url_login")
    val webViewUrlLogin: String,
    @SerialName("webview_url_not_in_session")
    val webViewUrlNotInSession: String,
    @SerialName("app_version_code")
    val appVersionCode: Int,
    val badge: Badge,
    @SerialName("max_achievable_missions")
    val maxAchievableMissions: Int
)
