/*
 * Decodes the server's reply to a push key registration with kotlinx.serialization, mapping
 * snake_case JSON keys onto Kotlin properties.
 */
package com.ixvano.android.dmenunews.data.notification.push.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * device_token and registration_id default to null when absent, while result, data_id and
 * permission_flag have no defaults, so decoding fails if any is missing.
 */
@Serializable
data class RegisterPushKeyResponse(
    @SerialName("result")
    val result: String,
    @SerialName("data_id")
    val dataId: String,
    @SerialName("device_token")
    val deviceToken: String? = null,
    @SerialName("registration_id")
    val registrationId: String? = null,
    @SerialName("permission_flag")
    val permissionFlag: String
)
