/*
 * Holds a category, text and url read from JSON, each of which may be null.
 */
package com.ixvano.android.dmenunews.data.remoteconfig.model

import kotlinx.serialization.Serializable

@Serializable
data class DmnDescriptionJson(
    val category: Int?,
    val text: String?,
    val url: String?,
)
