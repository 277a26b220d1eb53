/*
 * Backs a campaign WebView with flows the screen observes. Load commands go out through
 * webViewLoadCommand, the latest page event through webViewEvent, and each success through
 * eventChannel. Non-null values placed in pendingUrl become load commands. A signed-out login
 * state resets the event to HiddenEvent. The base class calls the openUrl and handlePage
 * overrides, which turn their results into certificate, network or success events.
 */
package webview

import account.AccountAuthGateway
import account.AccountAuthWrapper
import account.AccountStatusReader
import app.analytics2.AnalyticsService
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.webview.AppEventViewModel
import app.webview.PageFinishedEvent
import app.webview.WebViewErrorType
import app.campaign.CampaignInfoLoader
import app.campaign.RemoteConfigHolder
import app.ocsp.OcspChecker
import app.dispatch7.DeepLinkHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.callbacks2.BlackListedUrlChecker
import app.callbacks2.WhiteListedUrlChecker

class WebViewClientImpl(
    certificateValidator: OcspChecker,
    resetDaccountLoginStateUseCase: AccountAuthWrapper,
    private val setDaccountLogoutUseCase: AccountAuthGateway,
    isUrlBlackListedUseCase: BlackListedUrlChecker,
    private val isUrlWhiteListedUseCase: WhiteListedUrlChecker,
    private val getCampaignUrlUseCase: RemoteConfigHolder,
    analyticsService: AnalyticsService,
    deepLinkDispatcher: DeepLinkHandler,
    private val streamDaccountLoggedInUseCase: AccountStatusReader,
    private val streamCampaignStateUseCase: CampaignInfoLoader
) : AppEventViewModel(
    certificateValidator,
    resetDaccountLoginStateUseCase,
    isUrlBlackListedUseCase,
    analyticsService,
    deepLinkDispatcher
) {

    private val externalScope: CoroutineScope = GlobalScope

    /**
     * Starts as HiddenEvent; being a StateFlow, it keeps only the latest event and drops an
     * emission equal to the current one.
     */
    private val events: MutableStateFlow<WebViewEvent> =
        MutableStateFlow(
            WebViewEvent.HiddenEvent
        )

    val webViewEvent: StateFlow<WebViewEvent> = events

    private val pendingUrl: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Unlike events, this shared flow with no replay delivers every success, including repeats.
     * Emit suspends until current collectors take the value, and the value is lost if none are
     * collecting.
     */
    private val eventChannelFlow: MutableSharedFlow<WebViewEvent> = MutableSharedFlow()

    val eventChannel: SharedFlow<WebViewEvent> = eventChannelFlow

    /** The last URL handed to the WebView to load; a new command each time, so the same URL loads again. */
    private val loadCommand: MutableStateFlow<WebViewLoadCommand?> = MutableStateFlow(null)

    val webViewLoadCommand: StateFlow<WebViewLoadCommand?> = loadCommand

    /**
     * The command's default timestamp is the current time, so the StateFlow treats a repeat of the
     * same URL as a new value unless it is created in the same millisecond.
     */
    private fun loadUrl(url: String) {
        loadCommand.value = WebViewLoadCommand(url)
    }

    init {
        viewModelScope.launch {
            // A null pendingUrl loads nothing, and because it is a StateFlow, quick changes can be
            // conflated so that only the latest URL loads.
            pendingUrl.collect { url -> url?.let(::loadUrl) }
        }
        viewModelScope.launch {
            // Each false emission hides the current event, so signing out clears any error or
            // success shown.
            streamDaccountLoggedInUseCase().collect { isAvailable ->
                if (isAvailable.not()) {
                    hideEvent()
                }
            }
        }
    }

    fun hideEvent() {
        // Launched in viewModelScope so that non-suspending callers can reset the event.
        viewModelScope.launch {
            events.emit(WebViewEvent.HiddenEvent)
        }
    }

    fun logout() {
        viewModelScope.launch {
            setDaccountLogoutUseCase.logout()
        }
    }

    /**
     * Every call reports a certificate error for the given URL, which may be null.
     */
    override suspend fun openUrl(url: String?) {
        events.emit(WebViewError(url, WebViewErrorType.CERTIFICATE_ERROR))
    }

    // Emits a network error event when the page failed to load, otherwise a success event, also
    // on the page event channel (the campaign screen scales the page fonts on each)
    override suspend fun handlePage(event: PageFinishedEvent, isError: Boolean) {
        if (isError) {
            events.emit(
                WebViewError(
                    url = event.url,
                    WebViewErrorType.NETWORK_ERROR
                )
            )
        } else {
            events.emit(WebViewEvent.WebViewSuccessEvent)
            eventChannelFlow.emit(WebViewEvent.WebViewSuccessEvent)
        }
    }

    companion object {
        // Compares two URIs after dropping their schemes
        fun sameUriIgnoringScheme(
            uri1: String?,
            uri2: String?
        ): Boolean {
            // Any null input gives false, even when both are null.
            if (uri1 == null || uri2 == null) return false
            val uri1Copy: Uri =
                Uri.parse(
                    uri1
                ).buildUpon().scheme(
                    null
                ).build()
            val uri2Copy: Uri =
                Uri.parse(
                    uri2
                ).buildUpon().scheme(
                    null
                ).build()
            return uri1Copy == uri2Copy
        }
    }
}
