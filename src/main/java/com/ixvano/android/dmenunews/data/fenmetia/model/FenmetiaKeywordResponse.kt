/*
 * Holds a decoded keyword result with action, id, title and photos, each photo entry a map from
 * string key to PhotoResponse; type, url and summary default to null, so they may be absent.
 */
package com.ixvano.android.dmenunews.data.fenmetia.model

import com.ixvano.android.dmenunews.data.common.model.PhotoResponse
import kotlinx.serialization.Serializable

@Serializable
data class FenmetiaKeywordResponse(
    val action: String,
    val id: String,
    val photos: List<Map<String, PhotoResponse>>,
    val title: String,
    val type: String? = null,
    val url: String? = null,
    val summary: String? = null
)
