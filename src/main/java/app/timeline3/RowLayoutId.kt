/*
 * Holds the row layout id strings as constants, plus two checks that test an id against every
 * advertisement or article layout entry, by its primary or alternate id.
 */
package app.timeline3

import app.ranking.AdvertisementLayout

/**
 * The row layout ids (the "layout" of a timeline row) the timeline mapper dispatches on.
 */
object RowLayoutId {
    const val PARTS_PICKUP_KEYWORD_LIST = "parts_pickup_keyword_list"
    const val ROW_CAROUFREDSEL_RANKING = "row_caroufredsel_ranking"
    const val PARTS_HEADLINE_RANKING = "parts_headline_ranking"
    const val PARTS_HEADLINE_RANKING_SELECT = "parts_headline_ranking_select"
    const val PARTS_HEADLINE_RANKING2 = "parts_headline_ranking2"
    const val PARTS_HEADLINE_TOPICS = "parts_headline_topics"
    const val PARTS_HEADLINE_TIMELINE = "parts_headline_timeline"
    const val PARTS_PICKUP_KEYWORD_001 = "parts_pickup-keyword_001"
    const val PARTS_PICKUP_KEYWORD_002 = "parts_pickup-keyword_002"
    const val PARTS_HEADLINE_001 = "parts_headline_001"
    const val PARTS_HEADLINE_002 = "parts_headline_002"
    const val PARTS_HEADLINE_003 = "parts_headline_003"
    const val PARTS_HEADLINE_004 = "parts_headline_004"
    const val ROW_DIRECT_PHOTOS = "row_direct_photos"

    /**
     * An entry whose alternate id is null never matches through it, because a String never equals
     * null; with no entries, any returns false.
     */
    fun isAdvertisementLayoutId(layoutId: String): Boolean =
        AdvertisementLayout.entries.any { it.layoutId == layoutId || it.altLayoutId == layoutId }

    /**
     * With the one entry shown, "row_sugotoku_normal_text_002" returns true through layoutId; that
     * entry's alternate id is null, so it never matches there.
     */
    fun isArticleLayoutId(layoutId: String): Boolean =
        ArticleLayout.entries.any { it.layoutId == layoutId || it.altLayoutId == layoutId }
}
