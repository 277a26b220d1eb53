/*
 * Holds a decoded fortune payload: a date string and a list of fortunes, each with code, name and
 * rank, where @SerialName maps the serialized keys "fortune_list" and "c_code".
 */
package com.ixvano.android.dmenunews.data.fortune.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FortuneResponse(
    val date: String,
    @SerialName("fortune_list") val fortuneList: List<Fortune>
) {
    @Serializable
    data class Fortune(
        @SerialName("c_code") val code: String,
        val name: String,
        val rank: String
    )
}
