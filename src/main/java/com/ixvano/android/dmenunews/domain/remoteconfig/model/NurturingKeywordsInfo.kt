/*
 * Serializable keyword display settings whose count, interval and keyword fields may be null; the
 * no-arg constructor sets view false and leaves those three null.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NurturingKeywordsInfo(
    val view: Boolean,
    @SerialName("first_view_count") val firstViewCount: Int?,
    @SerialName("usually_interval_days") val usuallyIntervalDays: Int?,
    val keyword: KeywordCategories?
) {
    constructor() : this(false, null, null, null)
}
