package com.ixvano.android.dmenunews.data.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The no-argument constructor sets all three keys to "1"; decoding fails if any key is absent.
 */
@Serializable
data class GetDmenuInfoRequestBody(
    @SerialName(value = "smt_transfer_line")
    val smtTransferLine: String,
    @SerialName(value = "fortune")
    val fortune: String,
    @SerialName(value = "city_code")
    val cityCode: String,
) {
    // All fields are required in the serial form, so they are always encoded.
    constructor() : this("1", "1", "1")
}
