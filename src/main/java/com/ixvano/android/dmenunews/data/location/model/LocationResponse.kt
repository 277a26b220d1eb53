/*
 * Decodes a location reply: a required header, plus an optional location and a close_location
 * list, each null when its key is absent.
 */
package com.ixvano.android.dmenunews.data.location.model

import com.ixvano.android.dmenunews.data.common.model.HeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationResponse(
    val header: HeaderResponse,
    val location: Location? = null,
    @SerialName("close_location")
    val closeLocation: List<Location>? = null,
) {
    /**
     * An entry lacking id, title or action fails to decode, since none of them has a default.
     */
    @Serializable
    data class Location(
        val id: String,
        val title: String,
        val action: String,
    )
}
