/*
 * Posts ObserverTask runnables to handler so that additions (mode 1) and removals (mode 0) on the
 * shared companion list run on the handler's thread in posting order. handler must be set before
 * either method is called.
 */
package app.view2

import android.os.Handler

class WorkTimeHandler {

    companion object {
        var instance: WorkTimeHandler? = null

        /**
         * One list for the process, shared by every instance.
         */
        val observers: ArrayList<ActionCallback?> = ArrayList()
    }

    // the posting runnable (app.click.DispatchRunnable kind for this handler)
    var dispatcher: Runnable? = null

    var handler: Handler? = null

    fun addObserver(observer: ActionCallback) {
        // Throws NullPointerException if handler was never assigned.
        handler!!.post(
            ObserverTask(observer, 1)
        )
    }

    fun removeObserver(observer: ActionCallback) {
        handler!!.post(
            ObserverTask(
                observer,
                0
            )
        )
    }
}
