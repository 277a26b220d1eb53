package app.activitystack

import android.app.Activity
import java.lang.ref.WeakReference
import logging.LogHolder

class ActivityStack {
    val activities = mutableListOf<WeakReference<Activity>>()

    // An activity that is already tracked is moved to the top instead of being added again.
    fun trackActivity(activity: Activity) {
        // Entries compare by referent equality. Cleared references yield null and never match, so
        // they are never removed.
        val index = activities.indexOfFirst { it.get() == activity }
        if (index >= 0) {
            // The same WeakReference is moved to the end, which is the top.
            activities.add(activities.removeAt(index))
            LogHolder.logger.logError("Activity moved to top of stack: ${activity::class.java.simpleName}")
        } else {
            activities.add(WeakReference(activity))
            LogHolder.logger.logError("Activity added to stack, stack size: ${activities.size}")
        }
    }
}
