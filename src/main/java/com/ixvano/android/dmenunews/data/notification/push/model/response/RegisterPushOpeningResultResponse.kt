/*
 * Holds the decoded reply to a push-opening result registration, whose result key must be present.
 */
package com.ixvano.android.dmenunews.data.notification.push.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterPushOpeningResultResponse(
    @SerialName("result")
    val result: String
)
