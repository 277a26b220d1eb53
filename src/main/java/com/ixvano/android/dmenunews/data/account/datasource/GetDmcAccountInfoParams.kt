/*
 * Holds a serializable request object whose defaults give request kind 1 with three frame entries,
 * "a24" to "a26", that differ only by frameId.
 */
package com.ixvano.android.dmenunews.data.account.datasource

import kotlinx.serialization.Serializable

@Serializable
data class GetDmcAccountInfoParams(
    val inputData: InputData = InputData(),
    val requestKind: Int = 1,
) {
    @Serializable
    data class InputData(
        val param: List<Param> = listOf(
            Param(
                frameId = "a24",
            ),
            Param(
                frameId = "a25",
            ),
            Param(
                frameId = "a26",
            ),
        ),
    ) {
        /**
         * Only frameId must be given; getColumn, number and start fall back to "reserved1", 1 and
         * 1.
         */
        @Serializable
        data class Param(
            val frameId: String,
            val getColumn: String = "reserved1",
            val number: Int = 1,
            val start: Int = 1,
        )
    }
}
