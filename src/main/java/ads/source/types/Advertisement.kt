package ads.source.types

import app.core2.BaseDecoder
import display.CpName

data class Advertisement(
    val layoutId: String,
    val cacheId: String,
    val adId: String?,
    val layoutType: AdvertisementTypeInfo,
    val timelineImage: TimelineImage,
    val cpName: CpName,
    val badge: Badge2,
    val url: String,
    val title: ArticleTitle,
    val video: BaseDecoder,
    val trackParamOrder: String?,
    val action: Action,
    val inviewParam: String?,
    val clickParam: String?,
    val type: String?,
) : TimelineItem() {
    /**
     * The TimelineItem accessors map to fields: getFormat gives action, getName gives layoutId, and
     * getSubtitle gives type, which may be null.
     */
    override fun getFormat(): Action {
        return action
    }

    override fun getName(): String {
        return layoutId
    }

    override fun getSubtitle(): String? {
        return type
    }
}
