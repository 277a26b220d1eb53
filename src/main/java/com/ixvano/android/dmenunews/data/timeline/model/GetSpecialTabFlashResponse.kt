/*
 * Decodes a JSON response whose flash_sports array becomes a list of FlashSport entries, each
 * carrying a title, icon URL, origin URL and special-site flag.
 */
package com.ixvano.android.dmenunews.data.timeline.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSpecialTabFlashResponse(
    @SerialName("flash_sports")
    val flashSports: List<FlashSport>,
) {
    /**
     * No field has a default, so decoding fails if any of these four keys is missing.
     */
    @Serializable
    data class FlashSport(
        @SerialName("is_special_site")
        val isSpecialSite: Boolean,
        @SerialName("origin_url")
        val originUrl: String,
        @SerialName("sports_icon_url")
        val sportsIconUrl: String,
        @SerialName("title")
        val title: String,
    )

}
