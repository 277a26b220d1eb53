/*
 * Describes the decoded shape of a media list response for kotlinx.serialization: a header plus
 * several lists of Media groups. Each group holds Data items, and an item may nest a provider
 * Detail.
 */
package com.ixvano.android.dmenunews.data.timeline.model

import com.ixvano.android.dmenunews.data.common.model.HeaderResponse
import com.ixvano.android.dmenunews.data.common.model.PhotoResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Pickups may be absent and decodes to null, while block, category and rows must be present.
 */
@Serializable
data class GetMediaListResponse(
    val header: HeaderResponse,
    val pickups: List<Media>? = null,
    @SerialName("provider_block")
    val block: List<Media>,
    @SerialName("provider_category")
    val category: List<Media>,
    val rows: List<Media>
) {
    @Serializable
    data class Media(
        val data: List<Data>,
        val layout: String? = null
    ) {
        /**
         * Under default Json settings, provider and summary have no default, so their keys must
         * appear even when null; the other nullable fields may be omitted.
         */
        @Serializable
        data class Data(
            val action: String,
            val id: String,
            val photos: List<Map<String, PhotoResponse>>? = null,
            @SerialName("provider")
            val detail: Detail?,
            val rank: Int? = null,
            val summary: String?,
            val timestamp: Long? = null,
            val title: String,
            val type: String? = null,
            val url: String? = null
        ) {
            /**
             * Unlike Data, a Detail always needs a photos list, though it may be empty.
             */
            @Serializable
            data class Detail(
                val id: String,
                val photos: List<Map<String, PhotoResponse>>,
                val summary: String? = null,
                val title: String,
                val url: String? = null
            )
        }
    }
}
