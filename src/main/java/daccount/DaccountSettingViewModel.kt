/*
 * Holds account status for the settings screen and handles its row actions. The state starts
 * signed in, named from saved state, then each status from refreshCookies replaces it. openWebPage
 * starts the web view and then logs the transition, and logout launches a sync in viewModelScope.
 */
package daccount

import app.account.AccountStatus
import app.analytics2.AnalyticsService
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.DAccountAuthHolder
import account.RpCookieSyncRunner
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.SettingDaccountTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.analytics.parameter.WebView2
import app.analytics.ScreenTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.screen.AnalyticsEvent
import app.settings4.CookieRefresher
import app.webview.WebViewIntents

class DaccountSettingViewModel(
    savedStateHandle: SavedStateHandle,
    private val streamDaccountStatusUseCase: CookieRefresher,
    private val checkRPCookieLoginStatusUseCase: DAccountAuthHolder,
    private val daccountRPCookieLogoutUseCase: RpCookieSyncRunner,
    private val analyticsService: AnalyticsService,
    private val errorDialogHandler: ScreenTracker
) : ViewModel() {

    /**
     * Placeholder until the stream emits: the name comes from "accountNameExtra" (empty if
     * missing), signed in and without error.
     */
    private val accountStatusState: MutableStateFlow<DaccountStatus> = MutableStateFlow(
        value = LoadedAccountState(
            accountStatus = AccountStatus(
                isLoggedIn = true,
                name = savedStateHandle.get<String>("accountNameExtra").orEmpty(),
                hasError = false
            )
        )
    )
    /**
     * Read-only view of the same flow, so only this class can write the status.
     */
    val accountStatusView: StateFlow<DaccountStatus> = accountStatusState

    init {
        // Collection lasts until viewModelScope is cancelled when the view model is cleared. Each
        // emission is wrapped in LoadedAccountState and overwrites the initial value.
        viewModelScope.launch {
            streamDaccountStatusUseCase.refreshCookies().collect {
                accountStatusState.value = LoadedAccountState(it)
            }
        }
    }

    /**
     * Runs in viewModelScope, so the sync is cancelled if the view model is cleared first; runSync
     * gets an empty lambda.
     */
    fun logout(context: Context) {
        viewModelScope.launch {
            daccountRPCookieLogoutUseCase.runSync { }
        }
    }

    /**
     * Navigation comes first, so if startActivity throws (for example, no activity resolves the
     * intent), no analytics event is sent. The event records a move from SettingDaccountTop to
     * WebView2, with sourceUiId telling which row was tapped.
     */
    fun openWebPage(context: Context, url: String, sourceUiId: AnalyticsEvent) {
        context.startActivity(
            WebViewIntents.createIntent(
                context = context,
                url = url
            )
        )

        analyticsService.send(
            EventTransition(
                SettingDaccountTop,
                WebView2,
                CdUrl.createThroughDomain(url),
                sourceUiId,
                userAction = UserAction.Click
            )
        )
    }
}
