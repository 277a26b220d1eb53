/*
 * Serializable kotlinx model of a response that holds a shared header and page block, pickup
 * groups of keywords, layout-tagged rows of matched keywords, and a total, limit and offset count.
 */
package com.ixvano.android.dmenunews.data.fenmetia.model

import com.ixvano.android.dmenunews.data.common.model.HeaderResponse
import com.ixvano.android.dmenunews.data.common.model.KeywordResponse
import com.ixvano.android.dmenunews.data.common.model.PageResponse
import kotlinx.serialization.Serializable

@Serializable
data class FenmetiaResponse(
    val header: HeaderResponse,
    val pickups: List<Pickup>,
    val rows: List<MatchedKeyword>,
    val page: PageResponse,
    val count: Count
) {
    /**
     * The layout defaults to null, so a pickup with no layout field still decodes; MatchedKeyword
     * has no default, so its layout must be present.
     */
    @Serializable
    data class Pickup(
        val data: List<KeywordResponse>,
        val layout: String? = null
    )

    @Serializable
    data class MatchedKeyword(
        val data: List<FenmetiaKeywordResponse>,
        val layout: String
    )

    @Serializable
    data class Count(
        val total: Int,
        val limit: Int,
        val offset: Int
    )
}
