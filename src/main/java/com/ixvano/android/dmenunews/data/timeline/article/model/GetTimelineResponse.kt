/*
 * Describes the JSON shape of a timeline response for decoding with kotlinx.serialization. The
 * top-level object holds pickup rows in two variants, plain rows, spot links, a tab block and a
 * few scalar fields. Each row carries a list of items, and an item may nest a provider, photos,
 * video, keyword lists and a history parameter block. Almost every property is nullable with a
 * null default, so a key absent from the payload decodes to null rather than failing; the few
 * required fields are noted on their classes. The types only hold data and have no behaviour or
 * shared state.
 */
package com.ixvano.android.dmenunews.data.timeline.article.model

import com.ixvano.android.dmenunews.data.common.model.KeywordResponse
import com.ixvano.android.dmenunews.data.common.model.VideoResponse
import com.ixvano.android.dmenunews.data.timeline.model.MediaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * pickupsV3, pickupsV4 and rows all decode to the same Row type, so the key a list arrived under
 * is the only thing that tells them apart.
 */
@Serializable
data class GetTimelineResponse(
    @SerialName("pickups_v3") val pickupsV3: List<Row>? = null,
    @SerialName("pickups_v4") val pickupsV4: List<Row>? = null,
    @SerialName("rows") val rows: List<Row>? = null,
    @SerialName("spotlinks") val spotLinks: List<SpotLink>? = null,
    @SerialName("tab") val tab: Tab? = null,
    @SerialName("timeline_type") val timelineType: String? = null,
    @SerialName("uid") val uid: String? = null,
    @SerialName("option_days") val optionDays: List<Int>? = null
) {
    /**
     * Only optOutUserFlg has an explicit serial name. The other keys are the property names as
     * written, in camelCase, unlike the snake_case keys used elsewhere in this response.
     */
    @Serializable
    data class HistoryParam(
        @SerialName("optOutUserFlg") val optOutUserFlg: String? = null,
        val mediaId: String? = null,
        val frameId: String? = null,
        val termId: String? = null,
        val abTestId: Int? = null,
        val recommendOrder: Int? = null,
        val ruleId: String? = null,
        val recommendMethodId:Int? = null,
    )

    /**
     * rowData has no default, so a row object without a data key fails to decode, and that failure
     * aborts decoding of the whole response; an empty list is accepted.
     */
    @Serializable
    data class Row(
        @SerialName("data") val rowData: List<RowItem>,
        @SerialName("layout") val layoutId: String? = null,
        @SerialName("colspan") val colspan: String? = null,
        @SerialName("layout_bold_arrange_number") val layoutBoldArrangeNumber: String? = null
    ) {
        /**
         * Several properties are named differently from their keys, such as body from
         * web_view_body and pdIdAndroidUnion from pr_id_android_union, so search by serial name
         * when matching payload fields.
         */
        @Serializable
        data class RowItem(
            @SerialName("action") val action: String? = null,
            @SerialName("hot_icon_flg") val hotIconFlg: Int? = null,
            @SerialName("hot_statement") val hotStatement: String? = null,
            @SerialName("id") val id: String? = null,
            @SerialName("new") val new: Int? = null,
            @SerialName("photos") val photos: TimelinePhotos? = null,
            @SerialName("provider") val provider: MediaResponse? = null,
            @SerialName("rank") val rank: Int? = null,
            @SerialName("summary") val summary: String? = null,
            @SerialName("timestamp") val timestamp: Long? = null,
            @SerialName("title") val title: String? = null,
            @SerialName("subtitle") val subTitle: String? = null,
            @SerialName("track_param_order")
            val trackParamOrder: String? = null,
            @SerialName("type") val type: String? = null,
            @SerialName("url") val url: String? = null,
            @SerialName("video") val video: VideoResponse? = null,
            @SerialName("pr_id_android_union") val pdIdAndroidUnion: String? = null,
            @SerialName("badge_color") val badgeColor: String? = null,
            @SerialName("badge_text") val badgeText: String? = null,
            @SerialName("badge_type") val badgeType: String? = null,
            @SerialName("frame_id") val frameId: String? = null,
            @SerialName("keywords1") val keywords1: List<KeywordResponse>? = null,
            @SerialName("keywords2") val keywords2: List<KeywordResponse>? = null,
            @SerialName("keywords") val keywords: List<KeywordResponse>? = null,
            @SerialName("region_keywords") val regionKeywords: List<KeywordResponse>? = null,
            @SerialName("light_color") val lightColor: String? = null,
            @SerialName("dark_color") val darkColor: String? = null,
            @SerialName("category_id") val categoryId: String? = null,
            @SerialName("web_view_body") val body: String? = null,
            @SerialName("inview_param") val inviewParam: String? = null,
            @SerialName("click_param") val clickParam: String? = null,
            @SerialName("keyword") val keyword: String? = null,
            @SerialName("day_count") val dayCount: Int? = null,
            @SerialName("crypto_account_id") val cryptoAccountId: String? = null,
            @SerialName("service_id") val serviceId: String? = null,
            @SerialName("historyParam") val historyParam: HistoryParam? = null,
        )
    }

    @Serializable
    data class Tab(
        @SerialName("data") val tabData: List<Data>? = null,
        @SerialName("layout") val layout: String? = null,
    ) {
        /**
         * guideUrl is nullable but has no default, so the guide_url key must be present in each
         * tab entry, even if its value is null, or decoding fails.
         */
        @Serializable
        data class Data(
            @SerialName("guide_url") val guideUrl: String?,
            @SerialName("id") val id: String? = null,
            @SerialName("name") val name: String? = null,
            @SerialName("type") val type: String? = null,
        )
    }

    /**
     * With no serial names, keys must match the property names exactly; no property of the
     * enclosing response has this type.
     */
    @Serializable
    data class PickupKeyword(
        val keywords1: List<KeywordResponse>? = null,
        val keywords2: List<KeywordResponse>? = null,
        val layout: String? = null,
        val title: String? = null,
    )

    /**
     * Both colour strings are non-null with no default, so a spot link that lacks either key, or
     * gives null for it, fails to decode.
     */
    @Serializable
    data class SpotLink(
        @SerialName("category") val category: String? = null,
        @SerialName("category_color_background") val categoryColorBackground: String,
        @SerialName("category_color_text") val categoryColorText: String,
        @SerialName("text") val text: String? = null,
        @SerialName("action") val action: String? = null,
        @SerialName("url") val url: String? = null
    )
}
