/*
 * Maps a badge from JSON with snake_case keys; none of the four fields has a default, so decoding
 * fails if any key is missing.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Badge(
    @SerialName("id")
    val id: String,
    @SerialName("start_datetime")
    val startDatetime: Long,
    @SerialName("end_datetime")
    val endDatetime: Long,
    @SerialName("title")
    val title: String
)
