/*
 * Mirrors lifecycle events into a Compose state: mode 0 keeps a Boolean flag, and other modes
 * store the latest event itself.
 */
package app.tabs3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StateEventListener(
    private val state: MutableState<Any?>,
    private val variant: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (variant) {
            0 -> {
                state.value =
                    when (event.ordinal) {
                        1 -> true
                        4 -> false
                        else -> state.value as Boolean
                    }
            }
            else -> state.value = event
        }
    }
}
