/*
 * Serializable button data with snake_case JSON keys; the no-argument constructor fills all three
 * fields with fixed fallback values.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.usecase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DmarketData(

    @SerialName("button_name") val buttonName: String,
    @SerialName("action_url") val actionUrl: String,
    @SerialName("button_id") val buttonId: String,
) {
    constructor() : this("dマーケット", "https://google.com", "dmarketdmarket")
}
