/*
 * Builds a DisposableEffect body that attaches a StateEventListener, which writes into the shared
 * state, to the owner's lifecycle. It then returns a DisposeAction holding the owner and the
 * listener. Variant 0 pairs listener mode 0 with action code 6; any other variant pairs mode 1
 * with code 8.
 */
package app.tabs3

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.sheet.DisposeAction

class DisposableEffectHandler(
    private val owner: LifecycleOwner,
    private val state: MutableState<Any?>,
    private val variant: Int,
) : (DisposableEffectScope) -> DisposeAction {
    override fun invoke(scope: DisposableEffectScope): DisposeAction =
        when (variant) {
            0 -> {
                val listener = StateEventListener(state, 0)
                owner.lifecycle.addObserver(listener)
                DisposeAction(6, owner, listener)
            }
            else -> {
                val listener = StateEventListener(state, 1)
                owner.lifecycle.addObserver(listener)
                DisposeAction(8, owner, listener)
            }
        }
}
