package app.coroutine2

import app.dialog.condition.LoadingFlag
import dialog.events.DialogEvent

/**
 * Hands a launch process's dialog event to the launch handler. Marks the flag first, so the
 * process that sent it stays started until its dialog is shown.
 */
class SuspendLambdaDispatcher(
    private val loadingFlag: LoadingFlag,
    private val state: suspend (DialogEvent) -> Unit,
) {
    suspend operator fun invoke(event: DialogEvent) {
        loadingFlag.handled = true
        state(event)
    }
}
