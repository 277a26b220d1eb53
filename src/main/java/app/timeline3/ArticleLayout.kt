package app.timeline3

import ads.source.types.ArticleLayoutType
import ads.source.types.LineValue
import ads.source.types.TitleLimit
import app.tabs2.PhotoAspectRatio

/**
 * The article row layouts of the timeline: the layout id the server sends (or its alternate), the
 * row layout, the photo ratio, the title limit and which parts (new marker, time stamp, provider
 * name, hot badge) the layout shows.
 */
enum class ArticleLayout(
    val layoutId: String,
    val altLayoutId: String?,
    val layoutType: ArticleLayoutType,
    val aspectRatio: PhotoAspectRatio,
    val limit: TitleLimit,
    val hasMarker: Boolean,
    val hasTimeStamp: Boolean,
    val useDisplayText: Boolean,
    val hasBadgeStyle: Boolean
) {
    SUGOTOKU_NORMAL_TEXT_002("row_sugotoku_normal_text_002", null, ArticleLayoutType.LIST, PhotoAspectRatio.RATIO_4_3, LineValue(2), true, true, true, true),
}
