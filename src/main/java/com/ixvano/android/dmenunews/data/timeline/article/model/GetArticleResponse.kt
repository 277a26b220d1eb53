/*
 * Describes the JSON shape of one article response for kotlinx.serialization, nesting overlay
 * entries, in-article entries and search keywords beside the header, id and version. Rows and spot
 * links reuse GetTimelineResponse's nested types, so changes there alter this payload. Fields
 * defaulting to null may be absent from the JSON; the rest must be present or decoding fails.
 */
package com.ixvano.android.dmenunews.data.timeline.article.model

import com.ixvano.android.dmenunews.data.common.model.HeaderResponse
import com.ixvano.android.dmenunews.data.common.model.KeywordResponse
import com.ixvano.android.dmenunews.data.common.model.PhotoResponse
import com.ixvano.android.dmenunews.data.timeline.model.MediaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case JSON keys to these properties; other properties use their own names
 * as keys.
 */
@Serializable
data class GetArticleResponse(
    val header: HeaderResponse,
    @SerialName("allox_overlay") val alloxOverlay: AlloxOverlay? = null,
    val id: String,
    @SerialName("prs_in_article_android") val prsInArticleAndroid: List<PrsInArticleAndroid>? = null,
    val rows: List<GetTimelineResponse.Row>? = null,
    val spotlinks: List<GetTimelineResponse.SpotLink>? = null,
    val version: String,
    val uid: String? = null,
    @SerialName("search_keywords") val searchKeyword: List<SearchKeyword>? = null
) {

    @Serializable
    data class AlloxOverlay(
        val data: List<Data>? = null,
        val layout: String
    ) {

        /**
         * Only id, photos, prIdAndroidUnion, title and url lack defaults, so an entry missing any
         * of them fails the whole decode; each photos element maps string keys to a photo.
         */
        @Serializable
        data class Data(
            val action: String? = null,
            @SerialName("badge_color") val badgeColor: String? = null,
            @SerialName("badge_text") val badgeText: String? = null,
            @SerialName("badge_type") val badgeType: String? = null,
            val id: String,
            val photos: List<Map<String, PhotoResponse>>,
            @SerialName("pr_id_android_union") val prIdAndroidUnion: String,
            val provider: MediaResponse? = null,
            val timestamp: String? = null,
            val title: String,
            val type: String? = null,
            val url: String
        )
    }

    @Serializable
    data class PrsInArticleAndroid(
        val id: String,
        val layout: String,
        @SerialName("pr_id_android") val prIdAndroid: String,
        @SerialName("pr_id_android_union") val prIdAndroidUnion: String
    )

    @Serializable
    data class SearchKeyword(
        val id: String,
        val keywords: List<KeywordResponse>? = null,
        @SerialName("region_keywords") val regionKeywords: List<KeywordResponse>? = null
    )
}
