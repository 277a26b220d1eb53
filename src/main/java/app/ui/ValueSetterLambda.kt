/*
 * Implements many small callbacks over a single MutableState, and kind selects which one runs. All
 * casts are unchecked, so a state or argument of the wrong type throws ClassCastException. Getter
 * kinds return a value read from the state. Factory kinds 15 and 22 set the state to true and
 * return a new callback object bound to it. The rest return Unit.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.coroutines.DisposableEffectAction
import app.coroutines.ResetFlagCallback
import app.coroutines.SportsSubTabState

// The kind selects which of the state callbacks this instance performs
class ValueSetterLambda(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> state.value = LoadState.SUCCESS
            1 -> state.value = LoadState.ERROR
            // These kinds read the state without changing it.
            2, 4, 6, 8 -> return state.value
            3, 5, 7, 9 -> state.value = true
            // Here the state holds a Float function, which is applied to the argument.
            14 -> return (state.value as (Float) -> Float).invoke(value as Float)
            15 -> {
                state.value = true
                return DisposableEffectAction(state, 0)
            }
            // The argument indexes the sub-tab list, and an index out of range throws.
            19 -> return (state.value as SportsSubTabState).subTabItems[value as Int].id
            22 -> {
                val scope = value as LifecycleResumePauseEffectScope
                state.value = true
                return ResetFlagCallback(scope, state, 1)
            }
            25 -> {
                val selection = value as z0.h_2
                // Stores selection.b when c is true, and otherwise stores a.
                state.value = if (selection.c) selection.b else selection.a
            }
            27 -> (state.value as (Any?) -> Any?).invoke(value)
            else -> state.value = value
        }
        // Every setter kind returns Unit, whatever value it stored.
        return Unit
    }
}
