/*
 * Routes one callback argument to one of several updates on a shared MutableOwner, chosen by the
 * fixed branch number: storing layout coordinates, setting focus, applying an edited value, or
 * recording a command's value in history. Each branch casts the argument to its own type, so a
 * mismatched argument throws ClassCastException.
 */
package app.callbacks

import editing.EditValue
import editing.TextCommand
import ui.layout.LayoutCoordinates
import text.TextRanges

/** Function object that updates [owner]; the action is selected by [branch]. */
class StateUpdateHandler(
    val owner: MutableOwner,
    val branch: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(p: Any?): Any? = when (branch) {
        0 -> {
            val w = p as LayoutCoordinates
            // Coordinates are dropped when currentLayout returns null.
            owner.currentLayout()?.let { touchAggregator ->
                touchAggregator.coordinates = w
            }
            Unit
        }
        1 -> {
            val flag = p as Boolean
            owner.focusState.value = flag
            Unit
        }
        2 -> {
            val state = owner
            val requestFlag = state.showHandles
            val result = p as EditValue
            // Handles and toolbar change only when the text differs; an EditValue with equal text
            // skips this block.
            if (result.annotatedText.text != state.currentText?.text) {
                state.handleState.value = HandleState.None
                if (requestFlag.value as Boolean) {
                    requestFlag.value = false
                } else {
                    state.showToolbar.value = false
                }
            }
            // Both selection ends are reset before onValueChange runs, so the callback sees them
            // already EMPTY.
            val initial = TextRanges.EMPTY
            state.setSelectionStart(initial)
            state.setSelectionEnd(initial)
            state.onValueChange(result)
            state.invalidator.invalidate()
            Unit
        }
        3 -> {
            val request = p as TextCommand
            owner.history.record(request.value)
            Unit
        }
        else -> {
            val request = p as TextCommand
            owner.history.record(request.value)
        }
    }
}
