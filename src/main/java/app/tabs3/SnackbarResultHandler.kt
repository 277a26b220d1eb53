package app.tabs3

import app.text.TextResource
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Links a shown snackbar to the suspended caller of SnackbarShower.show.
 */
class SnackbarResultHandler(
    override val message: TextResource,
    private val continuation: CancellableContinuation<SnackbarResult>
) : ToastHandle {
    override fun performAction() {
        val cont = continuation
        // Only the first of performAction or dismiss resumes the caller. Later calls, or calls
        // after cancellation, are skipped.
        if (cont.isActive) {
            cont.resume(SnackbarResult.ActionPerformed)
        }
    }

    override fun dismiss() {
        val cont = continuation
        if (cont.isActive) {
            cont.resume(SnackbarResult.Dismissed)
        }
    }
}
