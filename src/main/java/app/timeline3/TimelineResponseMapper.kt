/*
 * Builds a paged Timeline, a list of groups of TimelineItem, from a GetTimelineResponse. It reads
 * the article_detail_layout remote config for the days to show related articles, defaulting to 1.
 * Page 1 gets header groups in a fixed order: a guide banner, spot links, a BraviToSource item,
 * then pickupsV3 and pickupsV4 rows. After the headers, every page gets its regular rows from
 * TimelineRowMapper, using the response's optionDays. Spot link actions come from
 * TimelineActionMapper with no article id, so a "view" action there always ends in the default
 * action.
 */
package app.timeline3

import color.validateColorCode
import ads.source.types.TimelineItem
import ads.source.types.ContentBanner
import ads.source.types.BraviToSource
import ads.source.types.SpotLink
import ads.source.types.SpotLinks
import ads.source.types.Timeline
import com.ixvano.android.dmenunews.data.timeline.article.model.GetTimelineResponse
import com.ixvano.android.dmenunews.domain.remoteconfig.model.ArticleDetailLayout
import remoteconfig.RemoteConfigRepository
import kotlin.reflect.typeOf

internal  class TimelineResponseMapper(
    val timelineRowMapper: TimelineRowMapper,
    val actionMapper: TimelineActionMapper,
    val remoteConfig: RemoteConfigRepository
) : ResponseMapper {


    override fun mapTimeline(getTimelineResponse: GetTimelineResponse, page: Int): Timeline {
        val articleDetailLayoutValue =
            remoteConfig.getConfigValue(
                "article_detail_layout",
                typeOf<ArticleDetailLayout>()
            )
        // A failed read and a value of another type both give 1.
        val daysToDisplayRelatedArticle =
            (articleDetailLayoutValue.getOrNull() as? ArticleDetailLayout)?.daysToDisplayRelatedArticle ?: 1
        val timeline = buildList<List<TimelineItem>> {
                // Header items are only part of the first page.
                if (page == 1) {
                    // Only the first tab's guide url becomes a banner; with no tab or no url,
                    // nothing is added.
                    getTimelineResponse.tab?.tabData?.firstOrNull()?.guideUrl?.let { guideUrl ->
                        add(listOf(ContentBanner(imageUrl = guideUrl)))
                    }
                    val links = getTimelineResponse.spotLinks?.map {
                        val category = it.category ?: ""
                        // Category and text default to empty strings, while both colour codes go
                        // through validateColorCode before the link is built.
                        it.categoryColorBackground.validateColorCode()
                        it.categoryColorText.validateColorCode()
                        SpotLink(
                            categoryText = category,
                            categoryColorBackground = it.categoryColorBackground,
                            categoryColorText = it.categoryColorText,
                            text = it.text ?: "",
                            action = actionMapper.toAction(it.action, null, it.url)
                        )
                    } ?: emptyList()
                    // An empty or missing spot link list adds no group at all.
                    if (links.isNotEmpty()) {
                        add(listOf(SpotLinks(list = links)))
                    }

                    // This is added on page 1 whatever the response holds.
                    add(listOf(BraviToSource.INSTANCE))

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

        // This runs for every page and comes after the page 1 headers; missing rows map as an
        // empty list.
        addAll(timelineRowMapper.mapRows(getTimelineResponse.rows ?: emptyList(), page, daysToDisplayRelatedArticle, getTimelineResponse.optionDays))
        }

        return Timeline(items = timeline, page = page)
    }


}
