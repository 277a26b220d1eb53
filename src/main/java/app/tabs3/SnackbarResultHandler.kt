package app.tabs3

import androidx.compose.material3.SnackbarResult
import app.text.TextResource
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Links a shown snackbar to the suspended caller of SnackbarShower.show.
 */
class SnackbarResultHandler(
    private val message: TextResource,
    private val continuation: CancellableContinuation<SnackbarResult>
) : ToastHandle {
    override fun getMessage(): TextResource = message

    override fun show() {
        val cont = continuation
        // Only the first of show (the action) or dismiss resumes the caller. Later calls, or calls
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
