/*
 * Returns only the Advertisement elements of any list, in their original order.
 */
package app.flow4

import ads.source.types.Advertisement

object TimelineItemFilter : (List<*>) -> List<Advertisement> {
    override operator fun invoke(timelineItems: List<*>): List<Advertisement> =
        timelineItems.filterIsInstance<Advertisement>()
}
