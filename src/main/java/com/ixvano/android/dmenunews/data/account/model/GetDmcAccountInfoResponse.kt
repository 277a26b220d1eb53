/*
 * Models a decoded account-info response: a list of items, each holding a frame id and contents
 * that carry one string.
 */
package com.ixvano.android.dmenunews.data.account.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key decodes to null rather than failing.
 */
@Serializable
data class GetDmcAccountInfoResponse(
    val items: List<Item>? = null
) {
    @Serializable
    data class Item(
        val frameId: String? = null,
        val contents: List<Content>? = null
    )

    @Serializable
    data class Content(
        val reserved1: String? = null
    )
}
