/*
 * Turns timeline API rows into UI items. mapRows walks each row group that has a layout id, picks
 * a mapping method for every row item by that id, and returns one list of items per group. The
 * per-type mappers read the same row item fields, use the injected photo mapper to pick images at
 * a layout's aspect ratio, and use the action mapper for tap actions. Layout tables are looked up
 * by id or alternate id, and unknown layouts, colspans or badge types throw, so one bad row aborts
 * the whole call. Two counters local to each call give articles their column index in order of
 * appearance.
 */
package app.timeline3

import color.validateColorCode
import app.core2.BaseDecoder
import app.photo.PhotoItemMapper
import app.ranking.AdvertisementLayout
import app.ranking.Media
import app.tabs2.CategoryId
import app.tabs2.MediaId
import com.ixvano.android.dmenunews.data.timeline.article.model.GetTimelineResponse
import com.ixvano.android.dmenunews.data.timeline.article.model.TimelinePhotos
import ads.source.types.TimelineItem
import ads.source.types.Badge2
import ads.source.types.Display2
import app.tabs2.ArticleId
import app.tabs2.PhotoAspectRatio
import content.model.MatchedKeywordId
import content.model.PickupKeyword
import content.model.PickupKeywordId
import content.model.Region
import ads.source.types.ArticleType
import ads.source.types.Advertisement
import ads.source.types.Article
import ads.source.types.ArticleBody
import ads.source.types.ArticleKeyword
import ads.source.types.ArticlePhoto
import ads.source.types.ArticleTitle
import ads.source.types.BadgeType
import ads.source.types.Bar
import ads.source.types.HistoryParam
import ads.source.types.KeywordCarousel
import app.timelinemodel.KeywordCarouselType
import ads.source.types.MediaAspect
import app.timelinemodel.NoneAspect
import ads.source.types.NoneTrending
import ads.source.types.NoneMarker
import ads.source.types.NoneSentinel
import ads.source.types.NoneVideo
import ads.source.types.NoneStatus
import ads.source.types.None
import ads.source.types.RankingBar
import ads.source.types.ReaderCount
import ads.source.types.ShowMarker
import ads.source.types.TimeStamp
import app.timelinemodel.TimelineBarType
import ads.source.types.Trending
import ads.source.types.VideoShow

/**
 * Converts API response into UI model objects
 */
internal class TimelineItemMapper(
  private val photoResponseToPhotoMapper: PhotoItemMapper,
  private val timelineActionMapper: TimelineActionMapper
) : TimelineRowMapper {

  /**
   * Items of all rowData in a group are flattened into that group's single inner list, so a
   * ranking row item adds two entries and a two-column row item adds two articles. The sequence is
   * lazy, so rows are mapped one at a time in input order only when toList runs, and the counters
   * advance in that same order.
   */
  override fun mapRows(
    rowList: List<GetTimelineResponse.Row>,
    page: Int,
    daysToDisplayRelatedArticle: Int,
    optionDays: List<Int>?
  ): List<List<TimelineItem>> {
    // Created fresh for each call, so index assignment restarts at 0 on every page; it supplies
    // the rotating column index for rows without a usable bold-arrange number.
    val articleIndexCounter = Counter()
    // Supplies the index of the right-hand article in two-column rows, separately from
    // articleIndexCounter, so the two sequences advance independently.
    val timelineIndexCounter = Counter()
    return rowList
      .asSequence()
      .filter { rowGroup ->
        // rows without a layout id cannot be mapped
        rowGroup.layoutId != null
      }.map { rowGroup -> rowGroup.rowData.flatMap { row ->
        // map row from json into ui model
        val layoutId = rowGroup.layoutId.orEmpty()

        // Fixed layout ids are matched first; only ids not listed fall through to the generic
        // branch, which decides between default, advertisement and article layouts.
        val item = when (layoutId) {
          RowLayoutId.PARTS_PICKUP_KEYWORD_LIST -> {
            listOf(mapKeywordGroup(layoutId, row))
          }
          RowLayoutId.ROW_CAROUFREDSEL_RANKING -> {
            // The ranking article takes the page as its index.
            // A ranking row emits two items in a fixed order: the hour list bar first, then the
            // article.
            listOf(mapNumberList(layoutId, row, optionDays), mapArticle(layoutId, row, index = page, count = 1))
          }
          // The ranking, topics and timeline headline ids all go to mapTimelineBar, which must
          // resolve each of them by its own prefix rules or it throws.
          RowLayoutId.PARTS_HEADLINE_RANKING,
          RowLayoutId.PARTS_HEADLINE_RANKING_SELECT,
          RowLayoutId.PARTS_HEADLINE_RANKING2 -> {
            listOf(mapTimelineBar(layoutId, row))
          }
          RowLayoutId.PARTS_HEADLINE_TOPICS -> {
            listOf(mapTimelineBar(layoutId, row))
          }
          RowLayoutId.PARTS_HEADLINE_TIMELINE -> {
            listOf(mapTimelineBar(layoutId, row))
          }
          RowLayoutId.PARTS_PICKUP_KEYWORD_001,
          RowLayoutId.PARTS_PICKUP_KEYWORD_002 -> {
            listOf(mapKeywordCarousel(layoutId, row))
          }
          RowLayoutId.PARTS_HEADLINE_001,
          RowLayoutId.PARTS_HEADLINE_002,
          RowLayoutId.PARTS_HEADLINE_003,
          RowLayoutId.PARTS_HEADLINE_004 -> {
            listOf(mapTimelineBar(layoutId, row))
          }
          // Direct-photo rows become a full ArticleBody rather than a timeline card.
          RowLayoutId.ROW_DIRECT_PHOTOS -> {
            listOf(mapDirectPhotos(layoutId, row))
          }
          else -> {
            // A missing or non-numeric colspan counts as one column.
            val colspan = rowGroup.colspan?.toIntOrNull() ?: 1
            // Clamped to 1..2 so the index below is always a valid column; colspan "5" gives c = 2
            // here, but the article branch still sees the raw 5 and throws.
            val c = colspan.coerceAtLeast(1).coerceAtMost(2)
            // A bold-arrange number within 1..c is taken as a 1-based column. Example: colspan
            // "2", number "2" gives index 1; number "3" or missing falls to the counter.
            val index = when (val y = rowGroup.layoutBoldArrangeNumber?.toIntOrNull() ?: 0) {
              in 1..c -> (y - 1)
              else -> {
                // Rotating fallback: with c = 2 and the counter at 0, 1, 2, successive rows get
                // index 0, 1, 0. The counter advances for every generic row that needs the
                // fallback, including advertisement rows that never use the index.
                val index2 = c.coerceAtLeast(1)
                (articleIndexCounter.value++).mod(index2)
              }
            }
            when {
              // Checked before the advertisement and article tests, so these ids always produce
              // one article with count 1 whatever the colspan.
              layoutId in DEFAULT_LAYOUT_IDS -> listOf(mapArticle(layoutId, row, index, count = 1))
              // Advertisement layout ids ignore colspan and index entirely.
              RowLayoutId.isAdvertisementLayoutId(layoutId) -> listOf(mapAdvertisement(layoutId, row))
              RowLayoutId.isArticleLayoutId(layoutId) -> {
                when (colspan) {
                  1 -> listOf(mapArticle(layoutId, row, index, c))
                  // One row item yields two article cards; the ":left" and ":right" suffixed ids
                  // must exist in ArticleLayout as a layout id or alternate id, or mapArticle
                  // throws.
                  2 -> {
                    // Left always takes index 0; right takes the next value of the two-column
                    // counter, so the first two-column row gives right index 0 and the next gives
                    // 1.
                    val index1 = timelineIndexCounter.value++
                    arrayListOf<TimelineItem>(
                      mapArticle("$layoutId:left", row, 0, 2),
                      mapArticle("$layoutId:right", row, index1, 2)
                    )
                  }
                  else -> throw IllegalStateException("Unsupported colspan=$colspan")
                }
              }
              else -> throw IllegalStateException("Layout not supported: $layoutId")
            }
          }
        }

        item
      } }.toList()
  }

  /**
   * converted from the video of [GetTimelineResponse.Row.RowItem] to its ui model
   */
  fun mapVideo(model: GetTimelineResponse.Row.RowItem): BaseDecoder = with(model) {
    // A video is shown only when it has an id and at least one photo; the photo is the first item
    // the photo mapper returns at 16:9, and first() throws if that mapper returns nothing for a
    // non-empty input.
    video?.let { v ->
      if (v.id != null && !v.photos.isNullOrEmpty()) {
        return@with VideoShow(
          id = v.id,
          duration = v.videoDuration,
          photo = photoResponseToPhotoMapper.collectPhotoItems(v.photos, PhotoAspectRatio.RATIO_16_9).first()
        )
      }
    }
    // Every other case, including a missing video, maps to NoneVideo.
    NoneVideo.INSTANCE
  }

  /**
   * Maps an advertisement card; the layout entry supplies the aspect ratio, type info and title
   * limit used below.
   */
  fun mapAdvertisement(layoutId: String, model: GetTimelineResponse.Row.RowItem): Advertisement = with(model) {
    // Both the primary and the alternate id match, so either form of id in the response resolves
    // to the same layout; an id in neither throws IllegalArgumentException.
    val layout = AdvertisementLayout.entries.firstOrNull {
      it.layoutId == layoutId || it.altLayoutId == layoutId
    } ?: throw IllegalArgumentException("Illegal Advertisement layout id $layoutId")

    val aspectRatio = layout.aspectRatio
    // A styled badge needs both a type and a color; if either is missing the badge is NONE with a
    // null color but keeps its text.
    val badge = when {
      badgeType != null && badgeColor != null -> {
        badgeColor.validateColorCode()
        // Only the four listed type strings are accepted; any other value, such as "circle",
        // throws and fails the whole row list.
        val y = when (badgeType) {
          "round" -> BadgeType.ROUND
          "square" -> BadgeType.SQUARE
          "bracket" -> BadgeType.BRACKET
          "text" -> BadgeType.TEXT
          else -> throw IllegalArgumentException()
        }
        Badge2(y, badgeColor, badgeText.orEmpty())
      }
      else -> Badge2(BadgeType.NONE, null, badgeText.orEmpty())
    }

    // Only the MappedPhotos variant supplies images; a null or other variant becomes an empty
    // list, no photo, and a NoneAspect image below.
    val photo = photos
      .let { it as? TimelinePhotos.MappedPhotos }
      ?.photos
      .orEmpty()
      .let { photoResponseToPhotoMapper.collectPhotoItems(it, aspectRatio) }
      .firstOrNull()

    Advertisement(
      layoutId = layoutId,
      cacheId = id.orEmpty(),
      adId = pdIdAndroidUnion.orEmpty(),
      layoutType = layout.typeInfo,
      timelineImage = photo?.let {
        MediaAspect(
          url = it.url,
          aspectRatio = aspectRatio
        )
      } ?: NoneAspect,
      cpName = Display2(text = provider?.title.orEmpty()),
      badge = badge,
      url = url.orEmpty(),
      title = ArticleTitle(text = title.orEmpty(), limit = layout.limit),
      video = mapVideo(model),
      trackParamOrder = trackParamOrder,
      action = timelineActionMapper.toAction(action, id, url),
      inviewParam = inviewParam,
      clickParam = clickParam,
      type = type
    )
  }

  /**
   * converted from [GetTimelineResponse.Row.RowItem] to [Article] ui model
   */
  fun mapArticle(layoutId: String, model: GetTimelineResponse.Row.RowItem, index: Int, count: Int): Article = with(model) {
    // Same lookup rule as advertisements, against ArticleLayout; the suffixed two-column ids must
    // be present here too.
    val layout = ArticleLayout.entries.firstOrNull {
      it.layoutId == layoutId || it.altLayoutId == layoutId
    } ?: throw IllegalArgumentException("Illegal Article layout id $layoutId")

    val aspectRatio = layout.aspectRatio

    val photo = photos
      .let { it as? TimelinePhotos.MappedPhotos }
      ?.photos
      .orEmpty()
      .let { photoResponseToPhotoMapper.collectPhotoItems(it, aspectRatio) }
      .firstOrNull()

    // The id must be present or requireNotNull throws. The new marker needs both the layout's
    // marker flag and new == 1, and the timestamp is shown only when the layout allows it and a
    // value exists.
    Article(
      layoutId = layoutId,
      id = ArticleId(requireNotNull(id)),
      layoutType = layout.layoutType,
      timelineImage = photo
        ?.let { MediaAspect(url = it.url, aspectRatio = aspectRatio) }
        ?: NoneAspect,
      aspectRatio = aspectRatio,
      aNew = if (layout.hasMarker && new == 1) {
        ShowMarker.INSTANCE
      } else NoneMarker.INSTANCE,
      articleType = when {
        // The type is read from the matched layout's primary id, not from the id passed in, so an
        // alternate or suffixed id still gets the type of its entry; e.g. a primary id starting
        // "ranking" gives RANKING.
        layout.layoutId.startsWith("ranking") -> ArticleType.RANKING
        layout.layoutId.startsWith("topics") -> ArticleType.TOPICS
        layout.layoutId.startsWith("timeline") -> ArticleType.EDITIONS
        else -> ArticleType.NORMAL
      },
      title = ArticleTitle(text = title.orEmpty(), limit = layout.limit),
      timeStamp = if (layout.hasTimeStamp && timestamp != null) {
        TimeStamp(timestamp)
      } else NoneStatus.INSTANCE,
      cpId = provider?.id,
      cpName = if (layout.useDisplayText) {
        // The layout decides whether the provider title is rendered as Display2 or wrapped as
        // None; the text is the same either way.
        Display2(text = provider?.title.orEmpty())
      } else {
        None(text = provider?.title.orEmpty())
      },
      trendingDisplay = if (layout.hasBadgeStyle) {
        // hot icon flag: 1 shows the reader count, 2 the trending statement
        when (hotIconFlg) {
          // Flags 1 and 2 require hotStatement, otherwise requireNotNull throws; any other flag,
          // including null, shows no trending item.
          1 -> ReaderCount(trendingWord = requireNotNull(hotStatement))
          2 -> Trending(trendingWord = requireNotNull(hotStatement))
          else -> NoneTrending.INSTANCE
        }

      } else NoneTrending.INSTANCE,
      video = mapVideo(model),
      rank = rank,
      dayCount = dayCount,
      trackParamOrder = trackParamOrder,
      action = timelineActionMapper.toAction(action, id, url),
      inviewParam = inviewParam,
      clickParam = clickParam,
      type = type,
      keyword = keyword,
      page = index,
      count = count,
      url = url,
      cryptoAccountId = cryptoAccountId,
      serviceId = serviceId,
      historyParam = historyParam?.let {
        // A missing history param is replaced by one built from empty strings and zeros rather
        // than left null.
        HistoryParam(
          optOutUserFlg = it.optOutUserFlg,
          mediaId = it.mediaId,
          frameId = it.frameId,
          termId = it.termId,
          abTestId = it.abTestId,
          recommendOrder = it.recommendOrder,
          ruleId = it.ruleId,
          recommendMethodId = it.recommendMethodId
        )
      } ?: HistoryParam("", "", "", "", 0, 0, "", 0)
    )
  }

  /**
   * converted from [GetTimelineResponse.Row.RowItem] to [ArticleBody] ui model
   */
  fun mapDirectPhotos(layoutId: String, model: GetTimelineResponse.Row.RowItem): ArticleBody = with(model) {
    // Provider, url and timestamp are required and throw if absent, while a missing id or category
    // becomes an empty value.
    val provider = requireNotNull(provider)
    // Only the DirectPhotos variant supplies body photos; MappedPhotos or null yields an empty
    // photo list.
    val photos = photos as? TimelinePhotos.DirectPhotos
    ArticleBody(
      layoutId = layoutId,
      id = ArticleId(id.orEmpty()),
      url = requireNotNull(url),
      timeStamp = TimeStamp(requireNotNull(timestamp)),
      categoryId = CategoryId(categoryId.orEmpty()),
      title = ArticleTitle(text = title.orEmpty(), limit = NoneSentinel.INSTANCE),
      media = Media(
        id = MediaId(provider.id.orEmpty()),
        name = provider.title.orEmpty(),
        description = provider.summary.orEmpty(),
        url = provider.url.orEmpty(),
        photo = provider.photos.orEmpty()
          .let { photoResponseToPhotoMapper.collectPhotoItems(it, PhotoAspectRatio.RATIO_1_1) }
          .firstOrNull()
      ),
      photo = photos?.photos?.filter { it.url != null }
        ?.map {
          // Entries without a url are dropped by the filter above, so requireNotNull here cannot
          // fail.
          ArticlePhoto(
            url = requireNotNull(it.url),
            title = it.title.orEmpty(),
            caption = it.caption.orEmpty()
          )
        }.orEmpty(),
      video = mapVideo(model),
      webViewBody = body.orEmpty(),
      trackParamOrder = trackParamOrder,
      action = timelineActionMapper.toAction(action, id, url),
      inviewParam = inviewParam,
      clickParam = clickParam,
      type = type
    )
  }

  /**
   * converted from [GetTimelineResponse.Row.RowItem] to [ArticleKeyword] ui model
   */
  fun mapKeywordGroup(layoutId: String, model: GetTimelineResponse.Row.RowItem): ArticleKeyword = with(model) {
    // Null keyword or region lists become empty lists, and each keyword keeps only the urls of its
    // photos picked at 1:1.
    ArticleKeyword(
      layoutId = layoutId,
      keywords = keywords?.map { k ->
        PickupKeyword(
          id = PickupKeywordId(k.id),
          type = k.type,
          action = k.action,
          url = k.url,
          title = k.title,
          photos = photoResponseToPhotoMapper.collectPhotoItems(k.photos.orEmpty(), PhotoAspectRatio.RATIO_1_1).map { it.url }
        )
      }.orEmpty(),
      regionKeywords = regionKeywords?.map {
        Region(
          id = MatchedKeywordId(it.id),
          type = it.type,
          action = it.action,
          url = it.url,
          title = it.title
        )
      }.orEmpty(),
      trackParamOrder = trackParamOrder,
      inviewParam = inviewParam,
      clickParam = clickParam,
      type = type
    )
  }

  /**
   * converted from [GetTimelineResponse.Row.RowItem] to [Bar] ui model
   */
  fun mapTimelineBar(layoutId: String, model: GetTimelineResponse.Row.RowItem): Bar = with(model) {
    // No action is derived from the row item here beyond the mapped action and tracking fields;
    // the bar size comes from the layout id alone.
    Bar(
      layoutId = layoutId,
      timelineBarType = when {
        // Branches are tried in order, so an id starting "large" is LARGE even if it would also
        // match a later rule; an id matching none throws.
        layoutId.startsWith("large") || layoutId == RowLayoutId.PARTS_HEADLINE_001 -> TimelineBarType.LARGE
        layoutId.startsWith("medium") || layoutId == RowLayoutId.PARTS_HEADLINE_002 -> TimelineBarType.MEDIUM
        layoutId.startsWith("small") || layoutId == RowLayoutId.PARTS_HEADLINE_003 -> TimelineBarType.SMALL
        layoutId == RowLayoutId.PARTS_HEADLINE_004 -> TimelineBarType.BG_COLOR
        else -> throw IllegalArgumentException("Illegal timeline bar type $layoutId")
      },
      text = title.orEmpty(),
      dayCount = dayCount,
      trackParamOrder = trackParamOrder,
      action = timelineActionMapper.toAction(action, id, url),
      inviewParam = inviewParam,
      clickParam = clickParam,
      type = type
    )
  }

  /**
   * converted from [GetTimelineResponse.Row.RowItem] to [KeywordCarousel] ui model
   */
  fun mapKeywordCarousel(layoutId: String, model: GetTimelineResponse.Row.RowItem): KeywordCarousel = with(model) {
    KeywordCarousel(
      layoutId = layoutId,
      keywordCarouselType = when (layoutId) {
        // The literal "row_keyword_carousel" also maps to CATEGORY, though mapRows only sends the
        // two pickup keyword ids here. Both keyword lists are mapped the same way, and null lists
        // become empty.
        RowLayoutId.PARTS_PICKUP_KEYWORD_001 -> KeywordCarouselType.TOP
        RowLayoutId.PARTS_PICKUP_KEYWORD_002 -> KeywordCarouselType.CATEGORY
        "row_keyword_carousel" -> KeywordCarouselType.CATEGORY
        else -> throw IllegalArgumentException("Illegal KeywordCarousel type $layoutId")
      },
      title = title.orEmpty(),
      keywords1 = keywords1?.map { k ->
        PickupKeyword(
          id = PickupKeywordId(k.id),
          type = k.type,
          action = k.action,
          url = k.url,
          title = k.title,
          photos = photoResponseToPhotoMapper.collectPhotoItems(k.photos.orEmpty(), PhotoAspectRatio.RATIO_1_1).map { it.url }
        )
      }.orEmpty(),
      keywords2 = keywords2?.map { k ->
        PickupKeyword(
          id = PickupKeywordId(k.id),
          type = k.type,
          action = k.action,
          url = k.url,
          title = k.title,
          photos = photoResponseToPhotoMapper.collectPhotoItems(k.photos.orEmpty(), PhotoAspectRatio.RATIO_1_1).map { it.url }
        )
      }.orEmpty(),
      trackParamOrder = trackParamOrder,
      action = timelineActionMapper.toAction(action, id, url),
      inviewParam = inviewParam,
      clickParam = clickParam,
      type = type
    )
  }

  /**
   * converted from [GetTimelineResponse.Row.RowItem] to [RankingBar] ui model
   */
  fun mapNumberList(layoutId: String, model: GetTimelineResponse.Row.RowItem, numberList: List<Number>?): RankingBar = with(model) {
    // Option days are truncated to whole numbers and turned into strings, so 7.9 becomes "7"; a
    // null list gives no options.
    RankingBar(
      layoutId = layoutId,
      text = title.orEmpty(),
      subText = subTitle,
      optionDays = numberList?.map { it.toInt().toString() }.orEmpty(),
      trackParamOrder = trackParamOrder,
      action = timelineActionMapper.toAction(action, id, url),
      inviewParam = inviewParam,
      clickParam = clickParam,
      type = type
    )
  }

  companion object {
    /**
     * Exposes the array as a static field to Java callers; mapRows checks membership before any
     * advertisement or article test.
     */
    @JvmField
    val DEFAULT_LAYOUT_IDS = arrayOf<String>(
      "row_sugotoku_normal_text_002",
    )
  }

}
