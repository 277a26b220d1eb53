/*
 * Registers a lifecycle callbacks object from LifecycleReportFragment directly on the given
 * activity.
 */
package app.lifecycle

import android.app.Activity

// Activity.registerActivityLifecycleCallbacks needs API 29.
object ActivityCallbackRegistrar {
    @JvmStatic
    fun registerCallbacks(activity: Activity) {
        val callbacks = LifecycleReportFragment.LifecycleCallbacks()
        activity.registerActivityLifecycleCallbacks(callbacks)
    }
}
