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
import ads.source.types.NoneSizeMarker
import app.ranking.RankingLayout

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
    // No ad is built when no layout matches layoutId.
    val layout = RankingLayout.entries.firstOrNull { it.identifier == layoutId } ?: return null

    // Without a picture URL, the layout's aspect ratio is not used.
    val media = when {
      pictureUrl != null -> MediaAspect(pictureUrl, layout.aspectRatio)
      else -> NoneAspect
    }
    // An empty cpName becomes None rather than an empty display.
    val cpName = when {
      cpName.isNotEmpty() -> Display2(cpName)
      else -> None()
    }
    val badge = Badge2(BadgeType.NONE, painter = null, label = "AD")
    val text = ArticleTitle(text = title, length = LengthValue())

    // typeName keeps the raw layoutId, while layoutId takes the matched layout's layoutInfo.
    return Advertisement(
      typeName = layoutId,
      postId = cacheId,
      adId = adId,
      layoutId = layout.layoutInfo,
      media = media,
      cpName = cpName,
      badge = badge,
      adsUrl = actionUrl,
      title = text,
      sizeMarker = NoneSizeMarker,
      label = null,
      adType = DefaultAdsType,
      tickerBadge = null,
      target = null,
      dspNameWithPrivacyRegulation = null
    )
  }
}
