/*
 * Keeps only the advertisement entries of a timeline list, in their original order.
 */
package news.ui

import model.TimelineItem

object TimelineArticleFilter : (List<TimelineItem>) -> List<TimelineItem.Advertisement> {
    override fun invoke(
        timelineItems: List<TimelineItem>,
    ) = timelineItems.filterIsInstance<TimelineItem.Advertisement>()
}
