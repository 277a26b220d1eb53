/*
 * Shows one snackbar at a time. show holds the mutex, publishes a SnackbarResultHandler in state
 * for the UI, and suspends until that handler's show or dismiss resumes it.
 */
package app.tabs3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.SnackbarResult
import app.text.TextResource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SnackbarShower {
    private val mutex: Mutex = Mutex()
    val state: MutableState<SnackbarResultHandler?> = mutableStateOf(null)

    /**
     * 指定された Snackbar を表示し、結果が出るまで待つ。表示中のものがあれば、それが終わるまで待つ。
     * 閉じられた場合は[SnackbarResult.Dismissed]、操作された場合は[SnackbarResult.ActionPerformed]を返す。
     * [CancellationException]などが発生する場合もあるので注意しなければならない。
     */
    suspend fun show(message: TextResource): SnackbarResult = mutex.withLock {
        try {
            suspendCancellableCoroutine<SnackbarResult> { continuation ->
                state.value = SnackbarResultHandler(message, continuation)
            }
        } finally {
            // Clears state on every exit, normal or cancelled, so state never keeps a handler
            // whose caller has stopped waiting.
            state.value = null
        }
    }
}
