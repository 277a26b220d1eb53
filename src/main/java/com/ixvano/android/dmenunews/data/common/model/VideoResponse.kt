/*
 * Holds a video entry decoded from JSON, where only video_duration must be present and a missing
 * id or photos key falls back to null.
 */
package com.ixvano.android.dmenunews.data.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoResponse(
    @SerialName("id") val id: String? = null,
    @SerialName("photos") val photos: List<Map<String, PhotoResponse>>? = null,
    @SerialName("video_duration") val videoDuration: String
)
