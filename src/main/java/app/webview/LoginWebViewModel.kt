/*
 * View model for a login WebView. It publishes which URL to load or which error to show. It reacts
 * to finished pages by logging out or by copying weather, fortune and transfer settings from
 * cookies. init starts two collectors in viewModelScope: one repeats pending weather and fortune
 * copies after a log-in, and one clears cookies when the logout status is false. handlePage sets
 * flags that hand work to the log-in collector, and the copies run in GlobalScope.
 */
package app.webview

import account.AccountAuthGateway
import account.AccountAuthProvider
import account.AccountAuthWrapper
import account.AccountStatusReader
import account.DAccountAuthHolder
import app.analytics2.AnalyticsService
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.callbacks2.BlackListedUrlChecker
import app.dispatch7.DeepLinkHandler
import fortune2.FortuneSettingProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.ocsp.OcspChecker
import app.settings2.AppUrlProvider
import transfer.DataLinkRepositoryHolder
import app.asyncresult.WeatherSettingsHolder

class LoginWebViewModel(
    savedStateHandle: SavedStateHandle,
    certificateValidator: OcspChecker,
    resetDaccountLoginStateUseCase: AccountAuthWrapper,
    private val setDaccountLogoutUseCase: AccountAuthGateway,
    private val spsp2CookieClearUseCase: AccountAuthProvider,
    private val checkRPCookieLoginStatusUseCase: DAccountAuthHolder,
    private val streamDaccountLoggedInUseCase: AccountStatusReader,
    private val setWeatherSettingsFromCookieUseCase: WeatherSettingsHolder,
    private val setFortuneSettingsFromCookieUseCase: FortuneSettingProvider,
    private val setTransferSettingsFromCookieUseCase: DataLinkRepositoryHolder,
    analyticsService: AnalyticsService,
    deepLinkDispatcher: DeepLinkHandler,
    isUrlBlackListedUseCase: BlackListedUrlChecker,
    getDmnLinkUseCase: AppUrlProvider,
) : AppEventViewModel(
    certificateValidator,
    resetDaccountLoginStateUseCase,
    isUrlBlackListedUseCase,
    analyticsService,
    deepLinkDispatcher
) {
    /**
     * Jobs launched here are not cancelled along with viewModelScope, so a settings copy can
     * finish after the screen is gone.
     */
    val externalScope: CoroutineScope = GlobalScope

    // ===== WebViewの状況 =====
    private val _webViewUrlState = MutableStateFlow<UrlSource>(
        ConfigStore(url = savedStateHandle.get<String>("url"))
    )
    /**
     * Starts as a ConfigStore with the saved-state url argument, which may be null; openUrl and
     * handlePage replace it.
     */
    val webViewUrlState: StateFlow<UrlSource> = _webViewUrlState

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    var canGoBack = false

    /**
     * Every occurrence of .html is removed from the support URL, e.g. a path ending in help.html
     * ends in help.
     */
    val pageKey: String = getDmnLinkUseCase.loadUrls().dmnSupportUrl.replace(".html", "")

    /**
     * Set when the weather or fortune settings page finishes, and cleared by the log-in collector,
     * which then runs that copy once more.
     */
    private var isWeatherSettingNeeded = false
    private var isFortuneSettingNeeded = false

    init {
        viewModelScope.launch { launchLoggedInHandler() }
        viewModelScope.launch { launchLogoutHandler() }
    }


    private suspend fun launchLoggedInHandler() {
        // Because of distinctUntilChanged, the copies are retried only when the logged-in value
        // turns true, not on each repeated true.
        streamDaccountLoggedInUseCase()
            .distinctUntilChanged()
            .collect { isLoggedIn ->
                if (isLoggedIn) {
                    // 天気・フォーチュンの状況を確認
                    if (isWeatherSettingNeeded) {
                        isWeatherSettingNeeded = false
                        externalScope.launch {
                            // No store holds a weather-setting status: the copy runs each time (it
                            // writes the city the cookies hold, the same one when already set).
                            setWeatherSettingsFromCookieUseCase.copyWeatherSetting()
                        }
                    }
                    if (isFortuneSettingNeeded) {
                        isFortuneSettingNeeded = false
                        externalScope.launch { setFortuneSettingsFromCookieUseCase.requestPublishTokenAuth() }
                    }
                }
            }
    }

    private suspend fun launchLogoutHandler() {
        // ログアウト完了時にクッキーを削除するように
        checkRPCookieLoginStatusUseCase.logoutStatusFlow.collect {
            if (!it) {
                spsp2CookieClearUseCase.clearCookies()
            }
        }
    }

    override suspend fun openUrl(url: String?) {
        // Any URL passed here becomes a certificate error state rather than a page to load.
        this._webViewUrlState.value = LoadErrorEvent(url, WebViewErrorType.CERTIFICATE_ERROR)
    }

    override suspend fun handlePage(events: PageFinishedEvent, isError: Boolean) {
        // The state is emitted before the URL checks, and the URL checks run even for an error
        // page.
        if (isError) {
            // A null URL is stored as an empty string in either state.
            _webViewUrlState.emit(LoadErrorEvent(events.url ?: "", WebViewErrorType.NETWORK_ERROR))
        } else {
            _webViewUrlState.emit(ConfigStore(events.url ?: ""))
        }

        val url = events.url
        // Order matters: exact matches for logout and weather come first, then prefix matches for
        // fortune and transfer, and only the first match runs.
        when {
            url == null -> Unit

            url == URL_LOGOUT -> {
                setDaccountLogoutUseCase.logout()
            }

            url == URL_WEATHER_SETTING -> {
                // The copy runs now and, because of the flag, once more at the next log-in.
                isWeatherSettingNeeded = true
                externalScope.launch { setWeatherSettingsFromCookieUseCase.copyWeatherSetting() }
            }

            url.startsWith(URL_FORTUNE_SETTING) -> {
                isFortuneSettingNeeded = true
                externalScope.launch { setFortuneSettingsFromCookieUseCase.requestPublishTokenAuth() }
            }

            url.startsWith(URL_TRANSFER_SETTING) -> {
                externalScope.launch { setTransferSettingsFromCookieUseCase.getTransferSetting() }
            }

            else -> Unit
        }
    }

    companion object {
        private const val URL_LOGOUT = "https://auth.news-app.example/cgi8/id/relogin"
        private const val URL_WEATHER_SETTING = "https://weather.example/areaconf/index.html"
        private const val URL_FORTUNE_SETTING = "https://service.example/portal/fortune/src/fortune_"
        private const val URL_TRANSFER_SETTING = "https://transfer.example/diainfo/setting/index.html"

        fun updateCanGoBack(viewModel: LoginWebViewModel, view: WebView?) {
            // A null view counts as unable to go back.
            viewModel.canGoBack = view?.canGoBack() == true
        }
    }
}
