/*
 * Holds a decoded response made of a required result code and, when the payload has it, a block of
 * masked identifiers.
 */
package com.ixvano.android.dmenunews.data.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetDaccountResponse(
    val common: Common,
    val data: Data? = null,
) {
    @Serializable
    data class Common(
        @SerialName("result_code") val resultCode: String,
    )

    /**
     * Only mask_chkd_id may be absent, leaving null, while a missing maskdocomoid fails decoding.
     */
    @Serializable
    data class Data(
        @SerialName("maskdocomoid") val maskDocomoId: String,
        @SerialName("mask_chkd_id") val maskChkdId: String? = null,
    )
}
