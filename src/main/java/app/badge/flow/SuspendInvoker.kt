package app.badge.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend function that passes the first values of the array to the wrapped transform
 * and emits its result to the collector.
 * Variant: 0 = three values, 1 = four values, 2 = two values
 */
class SuspendInvoker private constructor(
    private val variant: Int,
    private val function: Any
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    /**
     * The constructor chosen by the function's arity fixes the variant, and each branch casts the
     * function back to that arity.
     */
    constructor(function: suspend (Any?, Any?, Any?) -> Any?) : this(0, function)

    constructor(function: suspend (Any?, Any?, Any?, Any?) -> Any?) : this(1, function)

    constructor(function: suspend (Any?, Any?) -> Any?) : this(2, function)

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        values: Array<Any?>
    ) {
        // Values must hold at least as many items as the function takes, or indexing throws. Extra
        // items are ignored.
        when (variant) {
            0 -> collector.emit(
                (function as suspend (Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2])
            )

            1 -> collector.emit(
                (function as suspend (Any?, Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2], values[3])
            )

            else -> collector.emit(
                (function as suspend (Any?, Any?) -> Any?)(values[0], values[1])
            )
        }
    }
}
