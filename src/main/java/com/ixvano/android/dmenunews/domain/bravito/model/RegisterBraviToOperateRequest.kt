/*
 * Defines a request body for kotlinx serialization: one or more Param entries go into InputData,
 * which goes into the outer request, so the encoded form nests as inputData.param[...]. Each level
 * carries one fixed default field.
 */
package com.ixvano.android.dmenunews.domain.bravito.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With the requestKind default, callers can build a request from inputData alone.
 */
@Serializable
data class RegisterBraviToOperateRequest(
    @SerialName("inputData")
    val inputData: InputData,
    // Required: always encoded and expected on decoding, even at its default value
    @Required
    @SerialName("requestKind")
    val requestKind: Int = 3,
) {
    /**
     * Holds the entries under the key param; an empty list encodes as an empty array.
     */
    @Serializable
    data class InputData(
        @SerialName("param")
        val param: List<Param>,
    ) {
        /**
         * Every field but operateKind must be supplied; the ids are strings and the two recommend
         * values are integers.
         */
        @Serializable
        data class Param(
            @SerialName("frameId")
            val frameId: String,
            @SerialName("groupId")
            val groupId: String,
            @SerialName("cid")
            val cid: String,
            @SerialName("serviceId")
            val serviceId: String,
            @SerialName("mediaId")
            val mediaId: String,
            @SerialName("recommendMethodId")
            val recommendMethodId: Int,
            @SerialName("recommendOrder")
            val recommendOrder: Int,
            // Required: always encoded and expected on decoding, even at its default value
            @Required
            @SerialName("operateKind")
            val operateKind: String = "301",
        )
    }
}
