/*
 * Writes emitted values into one MutableState, with the rule set by kind. Kind 0 can only ever set
 * true, kind 1 replaces the list only when it is not equal, and any other kind stores the cast
 * value.
 */
package app.home

import androidx.compose.runtime.MutableState
import render.adapters.o_2
import kotlinx.coroutines.flow.FlowCollector

class StateUpdateCollector(
    private val target: MutableState<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> if (value as Boolean) {
                target.value = true
            }

            1 -> {
                val list = value as List<*>
                if (list != target.value) {
                    target.value = list
                }
            }

            else -> target.value = value as o_2
        }
    }
}
