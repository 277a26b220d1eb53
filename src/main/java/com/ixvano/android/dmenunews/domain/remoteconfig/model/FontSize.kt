/*
 * Font size settings decoded by kotlinx.serialization, plus a no-argument constructor.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FontSize(
    val view: Boolean,
    @SerialName("first_view_count")
    val firstViewCount: Int,
    @SerialName("second_view_elapsed_days")
    val secondViewElapsedDays: Int
) {
    /**
     * Gives view false and both counts 0; serialization ignores this constructor.
     */
    constructor() : this(false, 0, 0)
}
