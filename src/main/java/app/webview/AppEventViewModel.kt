package app.webview

import account.AccountAuthWrapper
import app.analytics2.AnalyticsService
import app.callbacks2.BlackListedUrlChecker
import app.dispatch7.DeepLinkHandler
import app.ocsp.OcspChecker
import androidx.lifecycle.ViewModel

/**
 * Base of the WebView view models: holds what the URL handling of every WebView screen reads
 * (the certificate check, the black list, analytics and the deep-link dispatcher). Each screen
 * says how a page that failed the certificate check is reported ([openUrl]) and what a finished
 * page does ([handlePage]).
 */
abstract class AppEventViewModel(
    val certificateValidator: OcspChecker,
    val resetDaccountLoginStateUseCase: AccountAuthWrapper,
    val isUrlBlackListedUseCase: BlackListedUrlChecker,
    val analyticsService: AnalyticsService,
    val deepLinkDispatcher: DeepLinkHandler,
) : ViewModel() {

    /**
     * Called for a page whose certificate chain failed the check; the page is not shown.
     */
    abstract suspend fun openUrl(url: String?)

    /**
     * Called when a page finished loading, with isError true when it failed to load.
     */
    abstract suspend fun handlePage(event: PageFinishedEvent, isError: Boolean)
}
