/*
 * Keyword entry for kotlinx.serialization: action, id and title must be present, while photos
 * (each a map of keys to PhotoResponse), type and url default to null.
 */
package com.ixvano.android.dmenunews.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class KeywordResponse(
    val action: String,
    val id: String,
    val photos: List<Map<String, PhotoResponse>>? = null,
    val title: String,
    val type: String? = null,
    val url: String? = null
)
