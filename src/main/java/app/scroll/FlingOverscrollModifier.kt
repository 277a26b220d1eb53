/*
 * Builds a pointer-input modifier in which a disposable effect and a pointer handler share one
 * coroutine scope, an active flag and a pending value. The effect is rebuilt when scope or
 * valueProvider change, and it restarts when key changes. pointerInput restarts when key, enabled
 * or the remembered handler changes.
 */
package app.scroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

class FlingOverscrollModifier(
    private val key: Any?,
    private val valueProvider: () -> Float,
    private val enabled: Boolean,
    private val onFling: (Float) -> Unit,
    private val onScrollChange: (Float, Float) -> Unit
) {

    @Composable
    fun modifier(modifier: Modifier): Modifier {
        val scope = rememberCoroutineScope()
        val pendingValue = remember { mutableStateOf<Any?>(null) }
        val active = remember { mutableStateOf(false) }

        val effect = remember(scope, null, valueProvider) {
            FlingEffect(valueProvider, active, pendingValue, scope)
        }
        DisposableEffect(key, effect)

        // Every callback the handler captures is one of its remember keys, so a new lambda from
        // the caller yields a new handler and restarts pointer input.
        val handler = remember(enabled, FlingDefaults, scope, null, onFling, valueProvider, onScrollChange) {
            FlingPointerHandler(enabled, onScrollChange, onFling, active, scope, pendingValue, valueProvider, null)
        }

        return modifier.pointerInput(key, enabled, handler)
    }
}
