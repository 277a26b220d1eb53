package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * キャンペーン広告情報.
 */
@Serializable
data class CampaignAdsInfo(
    /**
     * 広告ID.
     */
    @SerialName("ad_id")
    val adId: String,
    /**
     * タイトル.
     */
    val title: String,
    /**
     * 広告主名.
     */
    @SerialName("cp_name")
    val cpName: String,
    /**
     * 広告画像 URL.
     */
    @SerialName("image_url")
    val imageUrl: String,
    /**
     * 遷移 URL.
     */
    @SerialName("action_url")
    val actionUrl: String,
)
