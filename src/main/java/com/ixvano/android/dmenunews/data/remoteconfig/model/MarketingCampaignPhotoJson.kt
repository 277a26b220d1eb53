/*
 * Holds a campaign photo URL decoded from JSON, which may be null.
 */
package com.ixvano.android.dmenunews.data.remoteconfig.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MarketingCampaignPhotoJson(
    val url: String?
)
