/*
 * Declares turning one page of a timeline response into a Timeline.
 */
package app.timeline3

import ads.source.types.Timeline
import com.ixvano.android.dmenunews.data.timeline.article.model.GetTimelineResponse

interface ResponseMapper {
    fun mapTimeline(getTimelineResponse: GetTimelineResponse, page: Int): Timeline
}
