package app.view2

import android.os.Handler
import app.click.DispatchRunnable

class WorkTimeHandler {

    companion object {
        var instance: WorkTimeHandler? = null

        /**
         * Shared by every WorkTimeHandler instance.
         */
        val observers: ArrayList<ActionCallback?> = ArrayList()
    }

    var dispatcher: DispatchRunnable? = null

    var handler: Handler? = null

    /**
     * handler must be set before this call, or the !! throws.
     */
    fun addObserver(observer: ActionCallback) {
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
