/*
 * Decodes the tab category payload with kotlinx.serialization into a header plus four sections:
 * keywords, categories, regions and providers. Each section pairs a list of items with an optional
 * layout string. Category items can hold sub-sections, but sub items have no icon or subs, so
 * nesting stops at two levels.
 */
package com.ixvano.android.dmenunews.data.timeline.category.model

import com.ixvano.android.dmenunews.data.common.model.HeaderResponse
import com.ixvano.android.dmenunews.data.common.model.KeywordResponse
import com.ixvano.android.dmenunews.data.common.model.PhotoResponse
import com.ixvano.android.dmenunews.data.common.model.RegionResponse
import com.ixvano.android.dmenunews.data.timeline.model.MediaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the five keys has a default, so a missing section fails decoding instead of yielding an
 * empty list.
 */
@Serializable
data class TabCategoryResponse(
    val header: HeaderResponse,
    @SerialName("keywords")
    val keywords: List<Keyword>,
    @SerialName("categories")
    val categories: List<Category>,
    @SerialName("regions")
    val regions: List<Region>,
    @SerialName("providers")
    val providers: List<CategoryMedia>
) {
    /**
     * layout becomes null when its key is absent; data is required but may be an empty array.
     */
    @Serializable
    data class Category(
        @SerialName("data")
        val data: List<Data>,
        @SerialName("layout")
        val layout: String? = null
    ) {
        /**
         * id, action and title are required. subs falls back to an empty list when absent, so
         * callers can iterate without a null check. Each photos entry is a map from string keys to
         * PhotoResponse.
         */
        @Serializable
        data class Data(
            @SerialName("id")
            val id: String,
            @SerialName("type")
            val type: String? = null,
            @SerialName("action")
            val action: String,
            @SerialName("url")
            val url: String? = null,
            @SerialName("timestamp")
            val timestamp: Long? = null,
            @SerialName("title")
            val title: String,
            @SerialName("summary")
            val summary: String? = null,
            @SerialName("photos")
            val photos: List<Map<String, PhotoResponse>>? = null,
            @SerialName("icon")
            val icon: Icon? = null,
            @SerialName("subs")
            val subs: List<Sub> = emptyList()
        ) {
            /**
             * Only url is required; backgroundColor keeps the raw string from background_color,
             * unparsed.
             */
            @Serializable
            data class Icon(
                val url: String,
                @SerialName("background_color")
                val backgroundColor: String? = null
            )

            /**
             * Same shape as Category, except that its items use the nested Data below.
             */
            @Serializable
            data class Sub(
                @SerialName("data")
                val data: List<Data>,
                @SerialName("layout")
                val layout: String? = null
            ) {
                /**
                 * Mirrors the outer Data without icon and subs. An absent photos key stays null,
                 * which differs from an empty list.
                 */
                @Serializable
                data class Data(
                    @SerialName("id")
                    val id: String,
                    @SerialName("type")
                    val type: String? = null,
                    @SerialName("action")
                    val action: String,
                    @SerialName("url")
                    val url: String? = null,
                    @SerialName("timestamp")
                    val timestamp: Long? = null,
                    @SerialName("title")
                    val title: String,
                    @SerialName("summary")
                    val summary: String? = null,
                    @SerialName("photos")
                    val photos: List<Map<String, PhotoResponse>>? = null
                )
            }
        }
    }

    @Serializable
    data class Keyword(
        @SerialName("data")
        val data: List<KeywordResponse>,
        @SerialName("layout")
        val layout: String? = null
    )

    /**
     * Provider section; its items reuse MediaResponse from the timeline model.
     */
    @Serializable
    data class CategoryMedia(
        @SerialName("data")
        val data: List<MediaResponse>,
        @SerialName("layout")
        val layout: String? = null
    )

    @Serializable
    data class Region(
        @SerialName("data")
        val data: List<RegionResponse>,
        @SerialName("layout")
        val layout: String? = null
    )
}
