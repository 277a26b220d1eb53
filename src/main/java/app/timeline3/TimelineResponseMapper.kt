package app.timeline3

import ads.source.types.ContentBanner
import ads.source.types.BraviToSource
import ads.source.types.SpotLink
import ads.source.types.SpotLinks
import ads.source.types.Timeline
import app.ui4.AppHelpers
import com.ixvano.android.dmenunews.data.timeline.article.model.GetTimelineResponse
import com.ixvano.android.dmenunews.domain.remoteconfig.model.ArticleDetailLayout
import remoteconfig.RemoteConfigRepository

internal  class TimelineResponseMapper(
    val timelineRowMapper: AdMoviePlayer,
    val actionMapper: TimelineActionMapper,
    val remoteConfig: RemoteConfigRepository
) : ResponseMapper {


    override fun mapTimeline(getTimelineResponse: GetTimelineResponse, page: Int): Timeline {
        val articleDetailLayoutValue =
            remoteConfig.getConfigValue(
                "article_detail_layout",
                ArticleDetailLayout::class
            )
        val daysToDisplayRelatedArticle =
            (articleDetailLayoutValue.getOrNull() as? ArticleDetailLayout)?.daysToDisplayRelatedArticle ?: 1
        val timeline = buildList<Any> {
                // Header items are only part of the first page.
                if (page == 1) {
                    // Only the first tab's guide URL is used. Each header item is wrapped in its
                    // own single-element list.
                    getTimelineResponse.tab?.tabData?.firstOrNull()?.guideUrl?.let { guideUrl ->
                        add(listOf(ContentBanner(url = guideUrl)))
                    }
                    val links = getTimelineResponse.spotLinks?.map {
                        val category = it.category ?: ""
                        // Both colours are checked before the link is built, then passed on
                        // unchanged.
                        AppHelpers.validateColorCode(it.categoryColorBackground)
                        AppHelpers.validateColorCode(it.categoryColorText)
                        SpotLink(
                            category = category,
                            bgColor = it.categoryColorBackground,
                            catColor = it.categoryColorText,
                            title = it.text ?: "",
                            action = actionMapper.toAction(it.action, null, it.url)
                        )
                    } ?: emptyList()
                    // Missing or empty spot links add no row.
                    if (links.isNotEmpty()) {
                        add(listOf(SpotLinks(spotLinks = links)))
                    }

                    // On page 1 the direct-ads slot always comes after the banner and spot links
                    // and before the pickups.
                    add(listOf(BraviToSource))

                    // V3 pickups come before V4, and either may be absent.
                    getTimelineResponse.pickupsV3?.let { pickups ->
                        addAll(
                            timelineRowMapper.mapRows(pickups, page, daysToDisplayRelatedArticle, getTimelineResponse.optionDays)
                        )
                    }
                    getTimelineResponse.pickupsV4?.let { pickups ->
                        addAll(
                            timelineRowMapper.mapRows(pickups, page, daysToDisplayRelatedArticle, getTimelineResponse.optionDays)
                        )
                    }
                }

        // Regular rows are added on every page. On page 1 they follow the header items.
        addAll(timelineRowMapper.mapRows(getTimelineResponse.rows ?: emptyList(), page, daysToDisplayRelatedArticle, getTimelineResponse.optionDays))
        }

        return Timeline(rows = timeline, page = page)
    }


}
