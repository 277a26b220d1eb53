/*
 * Bridges activity lifecycle signals into lifecycle events. dispatchEvent forwards an event only
 * when the activity's lifecycle is a LifecycleRegistryHolder. initReportFragment registers direct
 * callbacks on API 29+ and installs a report fragment once per activity.
 */
package app.lifecycle

import activity.LifecycleActivity
import android.app.Activity
import android.os.Build

object LifecycleDispatcher {
    @JvmStatic
    fun dispatchEvent(activity: Activity, event: LifecycleEvent) {
        // Activities that are not lifecycle owners, or have another lifecycle type, are silently
        // ignored.
        if (activity is LifecycleOwner) {
            val lifecycle = activity.getLifecycle()
            if (lifecycle is LifecycleRegistryHolder) {
                lifecycle.handleLifecycleEvent(event)
            }
        }
    }

    @JvmStatic
    fun initReportFragment(activity: LifecycleActivity) {
        if (Build.VERSION.SDK_INT >= 29) {
            // On API 29+, register the Lifecycle callbacks directly
            ActivityCallbackRegistrar.registerCallbacks(activity)
        }
        val fragmentManager = activity.fragmentManager
        // The fixed tag makes repeated calls idempotent; the fragment is added only if none is
        // found.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction()
                .add(LifecycleReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                .commit()
            // Runs the commit now, so the fragment is attached before this method returns.
            fragmentManager.executePendingTransactions()
        }
    }

}
