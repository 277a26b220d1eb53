/*
 * Runs when the lifecycle resume effect fires: it calls onForeground, sets the shared
 * isInForeground flag to true, and returns a ResetFlagCallback built from the scope and that same
 * flag.
 */
package app.media.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.coroutines.ResetFlagCallback

class LifecycleResumeHandler(
    private val onForeground: () -> Unit,
    private val isInForeground: MutableState<Boolean>,
    private val mode: Int,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        onForeground()
        isInForeground.value = true
        // Mode 0 passes 2, mode 1 passes 4, and any other mode passes 5 to the callback.
        return when (mode) {
            0 -> ResetFlagCallback(scope, isInForeground, 2)
            1 -> ResetFlagCallback(scope, isInForeground, 4)
            else -> ResetFlagCallback(scope, isInForeground, 5)
        }
    }
}
