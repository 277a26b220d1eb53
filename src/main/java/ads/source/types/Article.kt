/*
 * Describes one timeline article as an immutable TimelineItem, so timeline code reads its action,
 * layout id and type through the shared accessors. The full constructor also carries tracking,
 * ranking and paging fields, most defaulting to null or -1.
 */
package ads.source.types

import app.core2.BaseDecoder
import app.tabs2.ArticleId
import app.tabs2.PhotoAspectRatio
import app.util2.ViewUtilsBase
import display.CpName
import textfield.TimeStampDisplay
import app.descriptor.TrendingDisplay

/**
 * Article entity.
 */
data class Article constructor(
    val layoutId: String,
    val id: ArticleId,
    val layoutType: ArticleLayoutType,
    val timelineImage: TimelineImage,
    val aspectRatio: PhotoAspectRatio,
    val aNew: ViewUtilsBase,
    val articleType: ArticleType,
    val title: ArticleTitle,
    val timeStamp: TimeStampDisplay,
    val cpId: String?,
    val cpName: CpName,
    val trendingDisplay: TrendingDisplay,
    val video: BaseDecoder,
    val rank: Int? = null,
    val dayCount: Int? = null,
    val trackParamOrder: String? = null,
    val action: Action,
    val inviewParam: String?,
    val clickParam: String?,
    val type: String? = null,
    val keyword: String? = null,
    val isTopics: Boolean = false,
    val page: Int = -1,
    val count: Int = -1,
    val url: String? = null,
    val cryptoAccountId: String? = null,
    val serviceId: String? = null,
    val historyParam: HistoryParam? = null
) : TimelineItem() {

    /**
     * Builds a plain article with an empty layoutId, articleType NORMAL and action
     * DefaultAdsType.INSTANCE; cpId, rank, dayCount, trackParamOrder and both tracking parameters
     * are null, and the other fields take their declared defaults.
     */
    constructor(
        id: ArticleId,
        layoutType: ArticleLayoutType,
        timelineImage: TimelineImage,
        aspectRatio: PhotoAspectRatio,
        aNew: ViewUtilsBase,
        title: ArticleTitle,
        timeStamp: TimeStampDisplay,
        cpName: CpName,
        trendingDisplay: TrendingDisplay,
        video: BaseDecoder
    ) : this(
        "",
        id,
        layoutType,
        timelineImage,
        aspectRatio,
        aNew,
        ArticleType.NORMAL,
        title,
        timeStamp,
        null,
        cpName,
        trendingDisplay,
        video,
        null,
        null,
        null,
        DefaultAdsType.INSTANCE,
        null,
        null
    )

    /**
     * Articles from the shorter constructor report DefaultAdsType.INSTANCE here.
     */
    override fun getFormat(): Action {
        return action
    }

    override fun getName(): String {
        return layoutId
    }

    /**
     * Null unless the full constructor was given a type.
     */
    override fun getSubtitle(): String? {
        return type
    }
}
