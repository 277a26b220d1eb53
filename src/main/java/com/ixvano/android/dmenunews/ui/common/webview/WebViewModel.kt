/*
 * Turns WebView load results into WebViewState values on events, starting from the saved "url"
 * entry. It also reacts to particular loaded URLs by setting needsReload, resetting the login
 * state, logging out, or marking settings to be read from cookies. Weather and fortune settings
 * are only flagged during page loads and are launched later by dispatchPendingSettings, while
 * transfer settings launch at once. canGoBack changes only when updateCanGoBack is given the
 * WebView.
 */
package com.ixvano.android.dmenunews.ui.common.webview

import android.net.Uri
import android.webkit.WebView

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import blacklist.IsUrlBlackListedUseCase

import certificate.CertificateValidator

import daccount.ResetDaccountLoginStateUseCase
import daccount.SetDaccountLogoutUseCase

import dmnlink.GetDmnLinkUseCase

import fortune.SetFortuneSettingsFromCookieUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import transfer.SetTransferSettingsFromCookieUseCase

import weather.SetWeatherSettingsFromCookieUseCase

import webui.BaseWebViewModel
import webui.WebContentState
import webui.WebErrorState
import webui.WebErrorType
import webui.WebPage
import webui.WebViewState

/**
 * WebView 用の ViewModel.
 * @param savedStateHandle SavedStateHandle
 * @param certificateValidator 証明書検証
 * @param resetDaccountLoginStateUseCase dアカウントログイン状態リセットUseCase
 * @param setDaccountLogoutUseCase dアカウントログアウト設定用 UseCase
 * @param isUrlBlackListedUseCase ブラックリスト判定 UseCase
 */
class WebViewModel(
    savedStateHandle: SavedStateHandle,
    certificateValidator: CertificateValidator,
    private val resetDaccountLoginStateUseCase: ResetDaccountLoginStateUseCase,
    private val setDaccountLogoutUseCase: SetDaccountLogoutUseCase,
    private val setWeatherSettingsFromCookieUseCase: SetWeatherSettingsFromCookieUseCase,
    private val setFortuneSettingsFromCookieUseCase: SetFortuneSettingsFromCookieUseCase,
    private val setTransferSettingsFromCookieUseCase: SetTransferSettingsFromCookieUseCase,
    isUrlBlackListedUseCase: IsUrlBlackListedUseCase,
    getDmnLinkUseCase: GetDmnLinkUseCase,
) : BaseWebViewModel(certificateValidator, resetDaccountLoginStateUseCase, isUrlBlackListedUseCase) {

    /**
     * Written only by updateCanGoBack, so it keeps its last value until that is called again.
     */
    var canGoBack: Boolean = false
        private set

    /**
     * Set in handlePageLoad and cleared in dispatchPendingSettings, so several matching loads
     * before one dispatch still launch the use case once.
     */
    private var weatherSettingsRequired = false
    private var fortuneSettingsRequired = false

    private val scope: CoroutineScope = GlobalScope

    /**
     * The first state carries the saved "url" entry, which is null if the handle has no such key.
     */
    private val mutableEvents: MutableStateFlow<WebViewState> =
        MutableStateFlow(WebContentState(savedStateHandle["url"]))
    val events: StateFlow<WebViewState> = mutableEvents

    /**
     * Every ".html" in the link is removed, not just a trailing one, so "news.html" becomes
     * "news".
     */
    val urlWithoutExtension: String = getDmnLinkUseCase().url.replace(".html", "")

    init {
        viewModelScope.launch {
            events.collect { }
        }
    }

    override suspend fun onCertificateError(url: String) {
        mutableEvents.emit(WebErrorState(url, WebErrorType.CERTIFICATE_ERROR))
    }

    override suspend fun handlePageLoad(page: WebPage, hasError: Boolean) {
        // A null page URL is emitted as an empty string, and the URL checks below still run when
        // hasError is true.
        if (hasError) {
            mutableEvents.emit(WebErrorState(page.url ?: "", WebErrorType.NETWORK_ERROR))
        } else {
            mutableEvents.emit(WebContentState(page.url ?: ""))
        }

        // These branches match whole strings exactly, so a URL with an extra query or fragment
        // falls through to the else branch.
        when (page.url) {
            "https://portal.example/dmenu/app/dmenunews_auth.html" -> {
                needsReload = true
                resetDaccountLoginStateUseCase.repository.setLoginStateReset(true)
            }

            "https://id.portal.example/cgi8/id/relogin" -> {
                setDaccountLogoutUseCase()
            }

            "https://weather.portal.example/areaconf/index.html" -> {
                weatherSettingsRequired = true
            }

            else -> when {
                (page.url ?: "").startsWith(prefix = "https://service.portal.example/portal/fortune/src/fortune_") -> {
                    fortuneSettingsRequired = true
                }

                (page.url ?: "").startsWith(
                    prefix = "https://transfer.portal.example/diainfo/setting/index.html"
                ) -> {
                    // Unlike weather and fortune, transfer settings are read as soon as the page
                    // loads, without waiting for dispatchPendingSettings.
                    scope.launch {
                        setTransferSettingsFromCookieUseCase()
                    }
                }

                // The first entry puts the auth page URL through Uri.encode as the rl value, so
                // the loaded URL must contain that exact percent-encoded form to match.
                page.url in listOf(
                    "https://cfg.portal.example/auth/cgi/anidlogin?rl=${Uri.encode("https://portal.example/dmenu/app/dmenunews_auth.html")}",
                    "https://id.portal.example/cgi7/id/menu",
                    "https://id.portal.example/src/utility/detail_07_02.html",
                ) -> {
                    needsReload = true
                }
            }
        }
    }

    /**
     * False when view is null, when it has no history, or when it is showing the
     * dmenunews_auth.html page.
     */
    fun updateCanGoBack(view: WebView?) {
        canGoBack =
            view?.canGoBack() == true &&
                view.url != "https://portal.example/dmenu/app/dmenunews_auth.html"
    }

    /**
     * Each flag is cleared right after its launch without waiting for the use case to finish, so a
     * second call with no new page loads does nothing.
     */
    fun dispatchPendingSettings() {
        if (weatherSettingsRequired) {
            scope.launch {
                setWeatherSettingsFromCookieUseCase()
            }
            weatherSettingsRequired = false
        }
        if (fortuneSettingsRequired) {
            scope.launch {
                setFortuneSettingsFromCookieUseCase()
            }
            fortuneSettingsRequired = false
        }
    }
}
