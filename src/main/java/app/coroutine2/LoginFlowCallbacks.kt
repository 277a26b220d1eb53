package app.coroutine2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import account.WidgetSyncer
import analytics.event.EventSessionExpired
import app.analytics2.AnalyticsService
import app.bravito.BraviToRefresher
import app.marketing.CampaignAvailabilityChecker
import app.marketing.MarketingCookieSync
import app.marketing.MarketingDataStoreSync
import app.push.PushSettingsCollector
import app.coroutines.DeepLinkSuspendTask
import app.user.model.AccountAuthEvent
import app.user.model.UpdateKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LoginFlowCallbacks(
    private val authEventFlow: Flow<AccountAuthEvent?>,
    val registerPushKeyUseCase: PushSettingsCollector,
    val resetRetryFlagsUseCase: MarketingDataStoreSync,
    val resetAndGetMissionInfoUseCase: MarketingCookieSync,
    val achieveLoginMissionUseCase: CampaignAvailabilityChecker,
    val updateByDmenuInfoIfNewerUseCase: WidgetSyncer,
    val fetchBraviToUseCase: BraviToRefresher,
    val analyticsService: AnalyticsService,
    private val coroutineScope: CoroutineScope,
) : Application.ActivityLifecycleCallbacks {
    /**
     * Last consumed login state, shared by every activity this callback sees; compared with the
     * next state to detect a lost sign-in.
     */
    private var pendingState: UpdateKind? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? ComponentActivity)?.apply {
            // Launched in the activity's lifecycleScope, so this collection ends when that
            // activity is destroyed.
            lifecycleScope.launch {
                authEventFlow.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collect { state ->
                    if (state == null) return@collect
                    state.eventType.let { loginState ->
                        // Signed in is a sign-in (LOGIN) or a refreshed session (UPDATE). The first
                        // consumed state is the one the app starts in (the start-up registers the push keys
                        // itself): nothing to compare it with. A state signed in as the last consumed one
                        // was is no change: one that an earlier activity's collector consumed, or a session
                        // read again.
                        if (pendingState == null || (loginState != UpdateKind.LOGOUT) == (pendingState == UpdateKind.LOGIN || pendingState == UpdateKind.UPDATE)) {
                            pendingState = loginState
                            return@collect
                        }
                        // Each sign-in or sign-out re-registers the push keys and fetches BraviTo; a
                        // new sign-in (LOGIN) also achieves the login mission, resets and gets the mission info
                        // and updates from the d menu info (DeepLinkSuspendTask kind 2).
                        coroutineScope.launch(block = DeepLinkSuspendTask(this@LoginFlowCallbacks, activity, loginState == UpdateKind.LOGIN, 2))
                        run {
                            // The previous state was signed in; such a transition resets the retry
                            // flags and mission info.
                            if (pendingState == UpdateKind.LOGIN || pendingState == UpdateKind.UPDATE) {
                                // Going from signed in to signed out is tracked as an expired session.
                                if (loginState == UpdateKind.LOGOUT) {
                                    analyticsService.track(EventSessionExpired())
                                }
                                // Uses the injected scope, so the reset outlives the activity. A
                                // failure is logged by the use case, not rethrown.
                                coroutineScope.launch {
                                    resetRetryFlagsUseCase.refreshDataStore()
                                }

                                coroutineScope.launch { resetAndGetMissionInfoUseCase.syncMarketingCookies() }
                            }
                        }

                        // Updated for every consumed state.
                        this@LoginFlowCallbacks.pendingState = loginState
                    }
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}
