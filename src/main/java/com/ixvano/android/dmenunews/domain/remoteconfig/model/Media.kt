/*
 * Serializable media display settings with snake_case interval keys; the no-arg constructor gives
 * a hidden entry with zero-day intervals.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Media(
    val view: Boolean,
    @SerialName("first_interval_days") val firstIntervalDays: Int,
    @SerialName("usually_interval_days") val usuallyIntervalDays: Int
) {
    constructor() : this(false, 0, 0)
}
