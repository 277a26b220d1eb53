/*
 * Decodes a dialog definition from JSON, where id, title and body must be non-null strings while
 * photos and each button field may be null.
 */
package com.ixvano.android.dmenunews.data.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, a nullable property with no default is still a required key, so the
 * photo and button keys must appear, if only as null.
 */
@Serializable
internal data class MarketingCampaignDialogDataJson(
    @SerialName("id")
    val id: String,
    @SerialName("title")
    val title: String,
    @SerialName("body")
    val body: String,
    @SerialName("photos")
    val photos: List<MarketingCampaignPhotoJson>?,
    @SerialName("button_positive_title")
    val button_positive_title: String?,
    @SerialName("button_positive_action")
    val button_positive_action: String?,
    @SerialName("button_positive_url")
    val button_positive_url: String?,
    @SerialName("button_negative_title")
    val button_negative_title: String?,
    @SerialName("button_negative_action")
    val button_negative_action: String?,
    @SerialName("button_negative_url")
    val button_negative_url: String?,
)
