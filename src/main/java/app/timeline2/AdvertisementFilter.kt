/*
 * Keeps only the Advertisement entries of a timeline list, in their original order, and drops
 * every other item.
 */
package app.timeline2

import ads.source.types.Advertisement

object AdvertisementFilter : (List<Any?>) -> List<Advertisement?> {
    override fun invoke(timelineItems: List<Any?>): List<Advertisement?> =
        timelineItems.fold(ArrayList<Advertisement?>()) { acc, item ->
            if (item is Advertisement) {
                acc.add(item)
            }
            acc
        }
}
