/*
 * Models a JSON response read with kotlinx.serialization: a status, optional error fields, and
 * items that each hold a list of content entries.
 */
package com.ixvano.android.dmenunews.data.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetBraviToResponse(

    val status: String,

    @SerialName("error_id")
    val errorId: String? = null,

    @SerialName("error_cause")
    val errorCause: String? = null,

    val items: List<Item>? = null

)

{
    /**
     * recommendResponseId and start have no default, so decoding fails if either is missing from
     * an item.
     */
    @Serializable
    data class Item(

        val frameId: String? = null,

        val groupId: String? = null,

        val recommendResponseId: String,

        val contents: List<Content>? = null,

        val start: Int
    )

    /**
     * Every property from pageURL1 onward lacks a default and must be present in the JSON.
     */
    @Serializable
    data class Content(

        val reserved1: String? = null,

        val picURL1: String? = null,

        val pageURL1: String,

        val timerId: String,

        val cid: String,

        val recommendMethodId: Int,

        val recommendOrder: Int,

        val mediaId: String,

        val serviceId: String
    )
}
