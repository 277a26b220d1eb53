package app.ui.compose

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.input.pointer.PointerInputChange

// Drag handlers: scroll by the inverted drag amount and consume the pointer change; kind tells the merged handlers apart.
class ScrollChangeLambda(
    val scrollState: ScrollableState,
    val kind: Int,
) : (Any, Any) -> Any {
    /**
     * p1 must be a PointerInputChange and p2 a Float, or the casts throw. Every kind scrolls by
     * the negated delta and consumes the change.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        val change = p1 as PointerInputChange
        val delta = p2 as Float
        when (kind) {
            0 -> scrollState.dispatchRawDelta(-delta).also { change.consume() }
            1 -> scrollState.dispatchRawDelta(-delta).also { change.consume() }
            else -> scrollState.dispatchRawDelta(-delta).also { change.consume() }
        }
        return Unit
    }
}
