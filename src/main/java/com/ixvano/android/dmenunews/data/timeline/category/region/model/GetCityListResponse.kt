/*
 * Describes a serializable city-list response made of a header, a Pref with id and name, a list of
 * RegionRow entries, and paging and count blocks. The nested Row type pairs nullable mutable
 * fields with a sealed CityRegionResponse hierarchy whose variants are Alphabet and City.
 */
package com.ixvano.android.dmenunews.data.timeline.category.region.model

import com.ixvano.android.dmenunews.data.common.model.HeaderResponse
import app.timeline.region.RegionRow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetCityListResponse(
    val header: HeaderResponse,
    val pref: Pref,
    val rows: List<RegionRow>,
    val page: Page,
    val count: Count,
) {

    // Rows are decoded by a hand-written serializer
    @Serializable(with = RowSerializer::class)
    class Row {

        /**
         * Every field is a var that defaults to null, so a Row can start empty and be filled one
         * field at a time.
         */
        var id: String? = null
        var type: String? = null
        var action: String? = null
        var url: String? = null
        var title: String? = null
        var titleShort: String? = null
        var kana: String? = null

        @Serializable
        sealed class CityRegionResponse {

            /**
             * Only type and title are required here; any other field missing from the input falls
             * back to null.
             */
            @Serializable
            data class Alphabet(
                val id: String? = null,
                val type: String,
                val action: String? = null,
                val url: String? = null,
                val title: String,
                @SerialName("sub_title")
                val subTitle: String? = null,
            ) : CityRegionResponse()

            /**
             * City declares no defaults, so decoding fails unless id, type, action, title,
             * title_short and kana are present.
             */
            @Serializable
            data class City(
                val id: String,
                val type: String,
                val action: String,
                val url: String?,
                val title: String,
                @SerialName("title_short")
                val titleShort: String,
                val kana: String,
            ) : CityRegionResponse()
        }
    }

    @Serializable
    data class Pref(
        val id: String,
        val name: String,
    )

    /**
     * Only prev and next are nullable; pres must always be present.
     */
    @Serializable
    data class Page(
        val prev: Int?,
        val pres: Int,
        val next: Int?,
    )

    @Serializable
    data class Count(
        val total: Int,
        val limit: Int,
        val offset: Int,
    )
}
