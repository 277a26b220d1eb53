/*
 * Keyword settings decoded by kotlinx.serialization: a view flag, two day intervals and a
 * blacklist of strings.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Keyword(
    val view: Boolean,
    @SerialName("first_interval_days")
    val firstIntervalDays: Int,
    @SerialName("usually_interval_days")
    val usuallyIntervalDays: Int,
    @SerialName("black_list")
    val blackList: List<String>
) {
    /**
     * Builds a value from a blacklist alone, with view false and both intervals 0; decoding still
     * needs every key.
     */
    constructor(blackList: List<String>) : this(false, 0, 0, blackList)
}
