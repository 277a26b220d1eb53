/*
 * Passes each value on to the delegate as kind selects. Kinds 0 and 2 forward a position and
 * ad-count pair only if it passes a bounds check. Kind 1 forwards r8.o_2 of index and the value.
 * Other kinds give the delegate's a an IndexedValue tagged with index.
 */
package app.media.ui

import kotlin.collections.IndexedValue

class IndexedFlowAdapter(
    @JvmField val delegate: Any,
    @JvmField val index: Int,
    @JvmField val kind: Int,
) : a70.j_2 {
    override suspend fun j(value: Any?) {
        when (kind) {
            0 -> {
                value as Pair<Int, Int>
                val originalPosition = value.first
                val numberOfAds = value.second
                // Forwarding needs index > 0 and 1 <= originalPosition <= numberOfAds, so (3, 5)
                // passes and (5, 3) is dropped because 3 > 4 fails.
                if (numberOfAds > 0 && originalPosition > 0 && numberOfAds > originalPosition - 1 && index > 0) {
                    (delegate as a70.j_2).j(value)
                }
            }

            1 -> {
                val position = r8.o_2(index, value as r8.c2_2)
                (delegate as a70.j_2).j(position)
            }

            2 -> {
                value as Pair<Int, Int>
                val originalPosition = value.first
                val numberOfAds = value.second
                if (numberOfAds > 0 && originalPosition > 0 && numberOfAds > originalPosition - 1 && index > 0) {
                    (delegate as a70.j_2).j(value)
                }
            }

            else -> {
                (delegate as z60.e_2).a(IndexedValue(index = index, value = value))
                x60.b0_2.G()
            }
        }
    }
}
