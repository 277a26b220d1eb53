/*
 * Keeps only the Advertisement entries, in input order, in a new list; nulls and all other items
 * are dropped, so empty input gives an empty result.
 */
package app.edition.ads

import ads.source.types.Advertisement

object TimelineFilter : (List<Any?>) -> List<Any?> {
    override fun invoke(timelineItems: List<Any?>): List<Any?> {
        val point = ArrayList<Any?>()
        val iterator = timelineItems.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            if (it is Advertisement) {
                point.add(it)
            }
        }
        return point
    }
}
