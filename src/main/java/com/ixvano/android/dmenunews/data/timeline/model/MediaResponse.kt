/*
 * Decodes a media item from JSON; each field defaults to null, so absent keys still decode, and
 * photos holds a list of maps from string keys to PhotoResponse.
 */
package com.ixvano.android.dmenunews.data.timeline.model

import com.ixvano.android.dmenunews.data.common.model.PhotoResponse
import kotlinx.serialization.Serializable

@Serializable
data class MediaResponse(
    val id: String? = null,
    val photos: List<Map<String, PhotoResponse>>? = null,
    val summary: String? = null,
    val title: String? = null,
    val url: String? = null
)
