/*
 * Returns the timeline items that are Advertisement instances, in their original order, dropping
 * every other element.
 */
package app.media.ui

import ads.source.types.Advertisement

object TimelineItemFilter : Function1<List<*>, List<Advertisement>> {
    override fun invoke(timelineItems: List<*>): List<Advertisement> =
        timelineItems.filterIsInstance<Advertisement>()
}
