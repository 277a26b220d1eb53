/*
 * Describes one region entry decoded from JSON with kotlinx.serialization, mapping the title_short
 * key to titleShort and allowing url and kana to be null.
 */
package com.ixvano.android.dmenunews.data.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegionResponse(
    val id: String,
    val type: String,
    val action: String,
    val url: String?,
    val title: String,
    @SerialName("title_short")
    val titleShort: String,
    val kana: String?
)
