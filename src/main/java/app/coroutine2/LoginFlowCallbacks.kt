package app.coroutine2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import account.WidgetSyncer
import app.analytics2.AnalyticsService
import app.badge.flow.FlowSource
import app.bravito.BraviToRefresher
import app.marketing.CampaignAvailabilityChecker
import app.marketing.MarketingCookieSync
import app.marketing.MarketingDataStoreSync
import app.push.PushSettingsCollector
import app.user.model.AccountAuthEvent
import k.g_2
import kotlinx.coroutines.launch
import x60.y0_2

class LoginFlowCallbacks(
    private val authEventFlow: FlowSource<AccountAuthEvent?>,
    private val registerPushKeyUseCase: PushSettingsCollector,
    private val resetRetryFlagsUseCase: MarketingDataStoreSync,
    private val resetAndGetMissionInfoUseCase: MarketingCookieSync,
    private val achieveLoginMissionUseCase: CampaignAvailabilityChecker,
    private val updateByDmenuInfoIfNewerUseCase: WidgetSyncer,
    private val fetchBraviToUseCase: BraviToRefresher,
    private val analyticsService: AnalyticsService,
    private val coroutineScope: y0_2,
) : Application.ActivityLifecycleCallbacks {
    /**
     * Last consumed login state, shared by every activity this callback sees; compared with the
     * next state to detect a lost sign-in.
     */
    private var pendingState: AccountAuthEvent? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? g_2)?.apply {
            // Launched in the activity's lifecycleScope, so this collection ends when that
            // activity is destroyed.
            lifecycleScope.launch {
                authEventFlow.collectFlow(Lifecycle.State.RESUMED) { state ->
                    if (state == null) return@collectFlow
                    state.consume { loginState ->
                        loginState.containIfSignIn {
                            // The previous state was signed in, or an unknown sign-in failure;
                            // such a transition resets the retry flags and mission info.
                            if (pendingState ==
                                AccountAuthEvent.SignedIn || pendingState ==
                                AccountAuthEvent.SignedInWithReauth ||
                                this@LoginFlowCallbacks.pendingState as? AccountAuthEvent.SignInFailed ==
                                AccountAuthEvent.SignInFailed(SignInResultCode.Unknown)
                            ) {
                                // Going from signed in back to SignIn, or to an unknown failure,
                                // is tracked as an expired session.
                                if (loginState ==
                                    AccountAuthEvent.SignIn ||
                                    loginState as? AccountAuthEvent.SignInFailed ==
                                    AccountAuthEvent.SignInFailed(SignInResultCode.Unknown)
                                ) {
                                    analyticsService.track(EventSessionExpired())
                                }
                                // Uses the injected scope, so the reset outlives the activity. A
                                // failure is logged and turned into null rather than rethrown.
                                coroutineScope.launch {
                                    resetRetryFlagsUseCase.resetRetryFlags().getResult(
                                        { it.getOrNull() },
                                        {
                                            logError(
                                                "ResetRetryFlagsUseCase failed: ${it}"
                                            )
                                            null
                                        }
                                    )
                                }

                                coroutineScope.launch { resetAndGetMissionInfoUseCase.clear() }
                            }
                        }

                        // Updated for every consumed state, including states outside
                        // containIfSignIn.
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
