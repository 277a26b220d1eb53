/*
 * Keeps a SaveableHolder in step with the latest rememberSaveable arguments, or launches a
 * coroutine, depending on kind. Kind 0 is what Saveables.rememberSaveableImpl builds and runs as a
 * side effect after composition. The six untyped slots are cast according to kind. Any kind other
 * than 0 casts the slots to a scope, view model, two MutableValues, tab and analytics service and
 * starts a CoroutineStateMachine in that scope.
 */
package app.saveable

import coroutines.CoroutineBuilders
import coroutines.CoroutineScopeHolder
import entries.ControllerStateHolder
import app.state.MutableValue
import app.ranking.UserTab
import app.ui.CoroutineStateMachine
import app.dashboard.TabTimelineViewModel
import app.analytics2.AnalyticsService

// Kind 0 updates a SaveableHolder after composition; any other kind launches a coroutine.
class SaveableAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            val saveableHolder = first as SaveableHolder
            val autoSaver = second as Saver
            val valueRegistry = third as ValueRegistry?
            val str = fourth as String
            val objArr = sixth as Array<Any?>
            // z records whether the holder's identity changed: a different registry instance, or
            // below, a different key.
            var z = valueRegistry !== saveableHolder.registry
            if (z) {
                saveableHolder.registry = valueRegistry
            }
            if (str != saveableHolder.key) {
                saveableHolder.key = str
                z = true
            }
            // Saver, value and inputs are always overwritten, even when nothing else changed.
            saveableHolder.saver = autoSaver
            saveableHolder.value = fifth
            saveableHolder.inputs = objArr
            val registryEntry = saveableHolder.entry
            // A registered entry is dropped and refresh is called only when the registry or key
            // changed, so the value is registered again under the new identity; with no entry
            // there is nothing to move.
            if (registryEntry != null && z) {
                (registryEntry as ControllerStateHolder).unregister()
                saveableHolder.entry = null
                saveableHolder.refresh()
            }
            return
        }
        CoroutineBuilders.launch(
            first as CoroutineScopeHolder,
            null,
            null,
            CoroutineStateMachine(
                second as TabTimelineViewModel,
                third as MutableValue,
                fourth as UserTab,
                fifth as AnalyticsService,
                sixth as MutableValue,
                null,
                24
            ),
            3
        )
    }
}
