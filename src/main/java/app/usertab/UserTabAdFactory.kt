/*
 * Builds an Advertisement card from plain ad fields, taking the aspect ratio and layout type from
 * the RankingLayout entry with a matching layoutId; the badge, title limit, video and action get
 * fixed defaults.
 */
package app.usertab

import ads.source.types.Advertisement
import ads.source.types.ArticleTitle
import ads.source.types.Badge2
import ads.source.types.BadgeType
import ads.source.types.DefaultAdsType
import ads.source.types.Display2
import ads.source.types.LengthValue
import ads.source.types.MediaAspect
import ads.source.types.None
import app.timelinemodel.NoneAspect
import ads.source.types.NoneVideo
import app.ranking.AdvertisementLayout as RankingLayout

class UserTabAdFactory {

  fun createAd(
    adId: String,
    title: String,
    pictureUrl: String?,
    actionUrl: String,
    cpName: String,
    layoutId: String,
    cacheId: String,
  ): Advertisement? {
    // An unknown layoutId yields null instead of an ad; if several entries share an id, the first
    // in declaration order wins.
    val layout = RankingLayout.entries.firstOrNull { it.layoutId == layoutId } ?: return null

    val media = when {
      // Without a picture URL the card gets NoneAspect, so the layout's aspect ratio goes unused.
      pictureUrl != null -> MediaAspect(pictureUrl, layout.aspectRatio)
      else -> NoneAspect
    }
    val cpName = when {
      // An empty cpName maps to None() rather than to an empty Display2.
      cpName.isNotEmpty() -> Display2(cpName)
      else -> None()
    }
    val badge = Badge2(BadgeType.NONE, color = null, text = "AD")
    val text = ArticleTitle(text = title, limit = LengthValue())

    // layoutId keeps the raw layoutId, while layoutType takes the matched layout's typeInfo.
    return Advertisement(
      layoutId = layoutId,
      cacheId = cacheId,
      adId = adId,
      layoutType = layout.typeInfo,
      timelineImage = media,
      cpName = cpName,
      badge = badge,
      url = actionUrl,
      title = text,
      video = NoneVideo.INSTANCE,
      trackParamOrder = null,
      action = DefaultAdsType.INSTANCE,
      inviewParam = null,
      clickParam = null,
      type = null
    )
  }
}
