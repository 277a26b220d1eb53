/*
 * Kotlinx-serialization models for a category payload: a shared header, the category with its
 * icon, and rows that each carry a list of entries plus an optional layout.
 */
package com.ixvano.android.dmenunews.data.timeline.category.model

import com.ixvano.android.dmenunews.data.common.model.HeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubTabCategoryResponse(
    val header: HeaderResponse,
    val category: Category,
    val rows: List<Sub>
) {
    @Serializable
    data class Category(
        val id: String,
        val title: String,
        val icon: Icon
    ) {
        /**
         * The background color arrives under the JSON key background_color.
         */
        @Serializable
        data class Icon(
            val url: String,
            @SerialName("background_color") val backgroundColor: String
        )
    }

    @Serializable
    data class Sub(
        val data: List<Data>,
        val layout: String? = null
    ) {
        /**
         * Keys with defaults may be missing from the JSON, but a missing id, action, title or
         * photos makes decoding fail.
         */
        @Serializable
        data class Data(
            val id: String,
            val type: String? = null,
            val action: String,
            val url: String? = null,
            val timestamp: Long? = null,
            val title: String,
            val summary: String? = null,
            val photos: List<Photo>
        ) {
            @Serializable
            data class Photo(
                val url: String? = null,
            )
        }
    }
}
