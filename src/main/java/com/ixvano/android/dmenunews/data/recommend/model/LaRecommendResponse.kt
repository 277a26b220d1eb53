/*
 * Recommendation API response: status is mandatory, while the snake_case error_id and error_cause
 * keys are optional and become null when absent.
 */
package com.ixvano.android.dmenunews.data.recommend.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LaRecommendResponse(
    val status: String,
    @SerialName("error_id")
    val errorId: String? = null,
    @SerialName("error_cause")
    val errorCause: String? = null
)
