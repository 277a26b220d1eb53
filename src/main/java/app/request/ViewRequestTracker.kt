/*
 * Tracks a request state for a view and listens for the view's window attach and detach. On attach
 * it sets isAttached and enqueues attachedRequest's request on its loader. On detach it cancels
 * that request's job and enqueues its target, then the request itself, on its delegate.
 */
package app.request

import android.os.Looper
import android.view.View
import x60.Job

class ViewRequestTracker : View.OnAttachStateChangeListener {

    var state: RequestState? = null
    var job: Job? = null
    var attachedRequest: WebViewViewModel? = null
    var isAttached = false

    @Synchronized
    fun resolveState(): RequestState {
        val state = state
        val isPendingDispose = state != null &&
                Looper.myLooper() == Looper.getMainLooper() && isAttached

        // After an attach, one main-thread call reuses the state and clears isAttached. The next
        // call cancels job and installs a new RequestState(2).
        if (isPendingDispose) {
            isAttached = false
            return state!!
        }
        job?.cancel(null)
        job = null
        val newState = RequestState(2)
        this.state = newState
        return newState
    }

    override fun onViewAttachedToWindow(view: View) {
        // With no attachedRequest, returns early and leaves isAttached unchanged.
        val state = attachedRequest ?: return
        isAttached = true
        state.loader.enqueue(state.request)
    }

    override fun onViewDetachedFromWindow(view: View) {
        attachedRequest?.let { disposeRequest(it) }
    }

    private fun disposeRequest(request: WebViewViewModel) {
        val requestDelegate = request.delegate
        request.job.cancel(null)
        // The target, when present, is enqueued before the request itself.
        request.target?.let { requestDelegate.enqueueOperation(it) }
        requestDelegate.enqueueOperation(request)
    }
}
