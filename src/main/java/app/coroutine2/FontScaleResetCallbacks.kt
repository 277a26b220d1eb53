/*
 * Pins text scaling for every created activity to a fixed factor of 1, so sp sizes render like dp
 * whatever font size the device setting picks.
 */
package app.coroutine2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.DisplayMetrics

/** アプリの文字の大きさを本体設定に依存させないためのコールバック。 */
class FontScaleResetCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        activity.resources.displayMetrics.apply {
            // With FONT_SCALE at 1, a density of 2.75 gives a scaledDensity of 2.75, the factor
            // that sp units are converted with.
            scaledDensity = density * FONT_SCALE
        }
        activity.resources.configuration.apply {
            // Changes the activity's own configuration object in place.
            fontScale = FONT_SCALE
            activity.baseContext.createConfigurationContext(this)
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {
        private const val FONT_SCALE = 1f
    }
}
