/*
 * Describes a badge read from snake_case JSON keys; any key left out falls back to type TEXT, text
 * AD and color #808080.
 */
package com.ixvano.android.dmenunews.data.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrBadgeJson(
    @SerialName("badge_type")
    val type: PrBadgeTypeJson = PrBadgeTypeJson.TEXT,
    @SerialName("badge_text")
    val text: String = "AD",
    @SerialName("badge_color")
    val color: String = "#808080",
)
