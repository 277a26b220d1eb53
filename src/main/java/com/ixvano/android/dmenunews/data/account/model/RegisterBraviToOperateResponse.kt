/*
 * Models a status reply whose snake_case error_id and error_cause keys may be absent, leaving
 * those fields null.
 */
package com.ixvano.android.dmenunews.data.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterBraviToOperateResponse(
    val status: String,
    @SerialName("error_id")
    val errorId: String? = null,
    @SerialName("error_cause")
    val errorCause: String? = null
)
