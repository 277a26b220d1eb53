/*
 * Maps the JSON header object into typed fields, with SerialName translating its snake_case keys;
 * nested Android and Error classes mirror nested objects inside it.
 */
package com.ixvano.android.dmenunews.data.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HeaderResponse(
    val android: Android,
    @SerialName("current_time") val currentTime: Int,
    val error: Error,
    @SerialName("flag_dmbs") val flagDmbs: Int,
    @SerialName("flag_feature") val flagFeature: Int,
    @SerialName("flag_jalert") val flagJalert: Int,
    @SerialName("tos_version") val tosVersion: Int,
) {
    @Serializable data class Android(
        @SerialName("flag_service_available") val flagServiceAvailable: Int,
        @SerialName("force_update_version") val forceUpdateVersion: String,
    )

    /**
     * Both fields accept JSON null, unlike every other field in this header.
     */
    @Serializable data class Error(
        val code: Int?,
        val message: String?,
    )
}
