/*
 * Serializable request body holding a kind code and a list of frame and column parameters.
 */
package com.ixvano.android.dmenunews.data.account.datasource

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ScRecommendRequest(
    val inputData: InputData,
    // Always written and required when decoding, despite the default
    @Required
    val requestKind: Int = 1,
) {
    @Serializable
    data class InputData(
        val param: List<Param>,
    ) {
        /**
         * Unless defaults are encoded, a number or start of 1 is left out on write and filled in
         * as 1 when absent on read.
         */
        @Serializable
        data class Param(
            val frameId: String,
            val getColumn: String,
            val number: Int = 1,
            val start: Int = 1,
        )
    }
}
