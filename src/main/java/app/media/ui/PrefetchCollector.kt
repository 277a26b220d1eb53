package app.media.ui

import app.feed.StateItemStep
import app.genre.list.GenreItemStep
import kotlinx.coroutines.flow.FlowCollector

class PrefetchCollector(
    val upstream: FlowCollector<Any?>,
    val repo: s8.b_2,
    val pageSize: Int,
    val mapper: j1.y2_2,
    // Selects which pair of item steps is applied to the page
    val variant: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Build the prefetch list from the loaded items between the current index and the next page
        val current = ((value as Pair<*, *>).first as Number).toInt() - 1
        val items = repo.d().v
        // A first of 0 gives current -1, and the start index is clamped up to 0.
        val next = current.coerceAtLeast(0)
        val endExclusive = (current + pageSize).coerceAtMost(items.size)
        val list = items.subList(next, endExclusive)

        val prefetchList = when (variant) {
            0 -> o60.r_2.r(
                o60.r_2.i(o60.r_2.l(list.asSequence(), RegionItemStep.INSTANCE), StateItemStep(mapper, 1))
            )

            else -> o60.r_2.r(
                o60.r_2.i(o60.r_2.l(list.asSequence(), GenreItemStep.INSTANCE), StateItemStep(mapper, 2))
            )
        }

        items.size
        list.size
        prefetchList.size
        p6.d_2.g(arrayOf<Any?>())

        // Only the mapped prefetch list goes downstream, never the incoming pair.
        upstream.emit(prefetchList)
    }
}
