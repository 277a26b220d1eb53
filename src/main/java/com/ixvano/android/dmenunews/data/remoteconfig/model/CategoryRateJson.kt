/*
 * Pairs a category id, read from JSON key category_id, with a Float rate.
 */
package com.ixvano.android.dmenunews.data.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryRateJson(
    @SerialName("category_id")
    val categoryId: String,
    val rate: Float,
)
