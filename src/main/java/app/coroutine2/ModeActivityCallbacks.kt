/*
 * Applies window settings to each created activity according to the mode given at construction.
 * With MODE_OVERLAY, the activity's decor view no longer fits the system windows, so content lays
 * out edge to edge behind the status and navigation bars and must handle insets itself. Any other
 * mode leaves the window as it is. The other lifecycle callbacks branch on the same mode.
 */
package app.coroutine2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.core.view.WindowCompat
import java.lang.ref.WeakReference

class ModeActivityCallbacks(private val mode: Int) : Application.ActivityLifecycleCallbacks {

    private fun onActivityEntered(activity: Activity) {
    }

    private fun onActivityExited(activity: Activity) {
    }

    private fun onActivityIdle(activity: Activity) {
    }

    private fun onActivityLeft(activity: Activity) {
    }

    private fun onStateSaved(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (mode) {
            MODE_OVERLAY -> {
                WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            }

            else -> {
                WeakReference(activity)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            MODE_OVERLAY -> {}

            else -> {
                WeakReference(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            MODE_OVERLAY -> {}

            else -> {}
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            MODE_OVERLAY -> {}

            else -> {}
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (mode) {
            MODE_OVERLAY -> {}

            else -> {}
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            MODE_OVERLAY -> {}

            else -> {}
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            MODE_OVERLAY -> {}

            else -> {}
        }
    }

    /**
     * Walks the chain of ContextWrapper base contexts until it reaches an Activity. A null
     * context, or one that is not a ContextWrapper, ends the search with nothing found.
     */
    fun findAndTrackActivity(context: Context?) {
        if (context !is ContextWrapper) return

        if (context is Activity) {
            WeakReference(context)
        } else {
            // Recurses once per wrapping layer, so a context wrapped twice around an activity
            // takes two calls before the activity is reached.
            findAndTrackActivity(context.baseContext)
        }
    }

    companion object {
        const val MODE_OVERLAY = 0
    }
}
