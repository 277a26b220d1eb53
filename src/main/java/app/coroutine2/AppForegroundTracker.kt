/*
 * Counts started activities to tell when the app leaves the foreground. When an activity starts
 * after that, it tracks an EventAppForeground unless that activity is an authentication screen. A
 * stop marks the background state and the next start consumes it, so each background spell gives
 * at most one event.
 */
package app.coroutine2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import analytics.event.EventAppForeground
import app.analytics2.AnalyticsService
import com.ixvano.android.dmenunews.ui.feature.auth.AuthActivity
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity

// バックグランド化 → フォア復帰を計測するためフォアグラウンド解除された場合を記録する
class AppForegroundTracker(private val analyticsService: AnalyticsService) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Rises on each start and falls on each stop. Moving from A to B, B starts (count 2) before A
     * stops (count 1), so the count does not reach 0 between them.
     */
    private var startedActivityCount = 0
    private var wasBackgrounded = false

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        // フォアグランド復帰
        if (wasBackgrounded) {
            // 認証遷移を除外
            if (activity !is RpCookieAuthenticationActivity && activity !is AuthActivity) {
                analyticsService.track(EventAppForeground())
            }
            // Cleared even for an excluded authentication screen, so returning from it sends no
            // later event.
            wasBackgrounded = false
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount == 0) {
            // onStopは次のActivityのonCreate/onStartの後に呼び出されるタイミングがある
            wasBackgrounded = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
