/*
 * Returns a new list of only the Advertisement elements of a timeline, in their original order,
 * dropping nulls and all other items.
 */
package app.home

import ads.source.types.Advertisement

object TimelineItemFilter : (List<Any?>) -> List<Advertisement> {
    override fun invoke(timelineItems: List<Any?>): List<Advertisement> {
        val list = ArrayList<Advertisement>()
        for (o in timelineItems) {
            if (o is Advertisement) {
                list.add(o)
            }
        }
        return list
    }
}
