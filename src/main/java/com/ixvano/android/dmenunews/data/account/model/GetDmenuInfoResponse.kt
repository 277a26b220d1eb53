/*
 * Models a JSON response: a result code plus optional data with three entries, each pairing a
 * value with an update string.
 */
package com.ixvano.android.dmenunews.data.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data defaults to null, so JSON without a data key still decodes.
 */
@Serializable
data class GetDmenuInfoResponse(
    val common: Common,
    val data: Data? = null
) {
    @Serializable
    data class Common(
        @SerialName("result_code")
        val resultCode: String
    )

    /**
     * Each field defaults to null, so any entry may be absent.
     */
    @Serializable
    data class Data(

        @SerialName("smt_transfer_line")
        @Serializable(with = SmtTransferLineSerializer::class)
        val smtTransferLine: SmtTransferLine? = null,
        @Serializable(with = FortuneSerializer::class)
        val fortune: Fortune? = null,
        @SerialName("city_code")
        @Serializable(with = CityCodeSerializer::class)
        val cityCode: CityCode? = null
    ) {
        @Serializable
        data class SmtTransferLine(
            @SerialName("smt_transfer_line")
            val line: String,
            val update: String
        )

        @Serializable
        data class Fortune(
            val code: String,
            val update: String
        )

        /**
         * As with SmtTransferLine, the value sits under the same key as its enclosing Data field.
         */
        @Serializable
        data class CityCode(
            @SerialName("city_code")
            val cityCode: String,
            val update: String
        )
    }
}
