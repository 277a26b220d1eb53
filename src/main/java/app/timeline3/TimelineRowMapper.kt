/*
 * Declares mapping one page's response rows into lists of timeline items, given related-article
 * day settings.
 */
package app.timeline3

import ads.source.types.TimelineItem
import com.ixvano.android.dmenunews.data.timeline.article.model.GetTimelineResponse

interface TimelineRowMapper {
    fun mapRows(
        rowList: List<GetTimelineResponse.Row>,
        page: Int,
        daysToDisplayRelatedArticle: Int,
        optionDays: List<Int>?
    ): List<List<TimelineItem>>
}
