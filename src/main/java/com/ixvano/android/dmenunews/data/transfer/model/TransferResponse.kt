/*
 * Decodes a JSON object whose transfer_state_list array holds pairs of line and state strings.
 */
package com.ixvano.android.dmenunews.data.transfer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransferResponse(
    @SerialName("transfer_state_list")
    val transferStateList: List<Transfer>
) {
    /**
     * Both fields lack defaults, so each JSON entry must supply both keys.
     */
    @Serializable
    data class Transfer(
        val line: String,
        val state: String
    )
}
