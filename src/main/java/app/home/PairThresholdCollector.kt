package app.home

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes a pair on only when both values are positive and the second one
 * exceeds the first one minus [tolerance].
 */
class PairThresholdCollector(
    private val upstream: FlowCollector<Any?>,
    private val tolerance: Int,
    private val threshold: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val pair = value as Pair<*, *>
        val fst = (pair.first as Number).toInt()
        val snd = (pair.second as Number).toInt()
        // With tolerance 2, (5, 4) passes because 4 > 3, but (5, 3) does not. A threshold of zero
        // or less blocks every pair.
        if (snd > 0 && fst > 0 && snd > fst - tolerance && threshold > 0) {
            upstream.emit(value)
        }
    }
}
