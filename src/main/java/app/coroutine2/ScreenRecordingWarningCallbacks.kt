/*
 * Warns with a toast when the screen of a visible activity is being recorded, on Android 15 (API
 * 35) and later. Each started activity gets its own recording callback, kept in a map and
 * unregistered when the activity stops or is destroyed. Both the state reported at registration
 * and later changes delivered to the callback lead to showWarningToast. A shared flag lets the
 * toast show once until a start sees no recording.
 */
package app.coroutine2

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.ixvano.android.dmenunews.R
import java.util.function.Consumer
import logging.LogHolder

class ScreenRecordingWarningCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by activity. Removal at stop leaves nothing for destroy, where remove returns null and
     * the block is skipped.
     */
    private val recordingCallbacks: MutableMap<Activity, ScreenRecordingCallback> = mutableMapOf()
    private var warningToast: Toast? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val wm = activity.getSystemService(WindowManager::class.java)!!
            recordingCallbacks.remove(activity)?.let { callback ->
                wm.removeScreenRecordingCallback(callback)
                LogHolder.logger.logError()
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val wm = activity.getSystemService(WindowManager::class.java)!!
            val callback = ScreenRecordingCallback(activity, ::showWarningToast)
            recordingCallbacks[activity] = callback
            // Registration returns the present recording state right away, while the callback
            // hears only later changes, so the present state is handled here.
            val result = wm.addScreenRecordingCallback(activity.mainExecutor, callback)
            when (result) {
                WindowManager.SCREEN_RECORDING_STATE_VISIBLE -> {
                    LogHolder.logger.logError()
                    showWarningToast(activity)
                }
                // Clearing the flag lets the next recording raise the toast again.
                WindowManager.SCREEN_RECORDING_STATE_NOT_VISIBLE -> if (warningShown) {
                    warningShown = false
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val wm = activity.getSystemService(WindowManager::class.java)!!
            recordingCallbacks.remove(activity)?.let { callback ->
                wm.removeScreenRecordingCallback(callback)
                LogHolder.logger.logError()
            }
        }
    }

    fun showWarningToast(activity: Activity) {
        if (warningShown) return
        // Cancels the previous toast, if any, before a new one replaces it in warningToast.
        warningToast?.cancel()
        val message = activity.getString(R.string.toast_warning_screen_recoding)
        warningToast = Toast.makeText(
            activity.applicationContext,
            message,
            Toast.LENGTH_LONG
        ).also {
            it.show()
        }
        warningShown = true
    }

    @RequiresApi(Build.VERSION_CODES.VANILLA_ICE_CREAM)
    private class ScreenRecordingCallback(
        private val activity: Activity,
        private val warnToastShower: ((Activity) -> Unit)? = null,
    ) : Consumer<Int> {
        override fun accept(state: Int) {
            when (state) {
                WindowManager.SCREEN_RECORDING_STATE_VISIBLE -> {
                    warnToastShower?.invoke(activity)
                }
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so all instances share one flag. Volatile makes a write from one
         * thread visible to reads on other threads.
         */
        @Volatile
        private var warningShown = false
    }
}
