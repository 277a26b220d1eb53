package app.dispatch7

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.analytics2.AnalyticsService
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.coroutines.DeepLinkSuspendTask
import app.navigation.RouteAction
import app.core3.ComponentHolder
import app.callbacks2.UrlAllowedUseCase
import app.genre.WebviewNavigationHandler

class DeepLinkHandler(
    val deepLinkExternalUriParser: WebviewNavigationHandler,
    val deepLinkRegionsUriParser: ComponentHolder,
    val deepLinkMainPendingFlow: ViewStateHolder,
    val analyticsService: AnalyticsService,
    val isWebviewSchemeUrlListedUseCase: UrlAllowedUseCase,
) {
    private val externalScope: CoroutineScope = GlobalScope

    /** The link queued for the activity; LaunchHandler skips its start-up pass while one waits. */
    val pendingState = MutableStateFlow<DeepLink?>(null)

    /**
     * Supported authorities are queued for the activity; any other URI is passed on at once,
     * in-app when internal and externally otherwise.
     */
    fun onNewIntent(isExternal: Boolean, uri: Uri) {
        externalScope.launch {
            if (isSupportedAuthority(uri)) {
                val deepLink = if (!isExternal) {
                    DeepLink.Inner(uri)
                } else {
                    DeepLink.EasyApi(uri)
                }
                // Kept until the activity picks it up in observeApplicationLifeCycle
                pendingState.value = deepLink
            } else {
                if (!isExternal) {
                    // The route step: the link's destination goes to the main pending flow, where
                    // observeNavigation's TransitionHandler starts its activity.
                    DeepLinkSuspendTask(uri, this@DeepLinkHandler, false, 3).invoke(this)
                } else {
                    deepLinkExternalUriParser.openExternally(uri)
                }
            }
        }
    }

    fun observeApplicationLifeCycle(activity: ComponentActivity) {
        activity.lifecycleScope.launch {
            // A StateFlow holds only the latest value, so a link queued before this collector
            // starts is still delivered, and a newer link replaces an older undelivered one.
            pendingState.filterNotNull().collect { deepLink ->
                pendingState.compareAndSet(deepLink, null)
                deepLinkMainPendingFlow.state.emit(deepLink)
            }
        }
    }

    /**
     * The main screen consumes the main pending flow, once for the app: a queued link becomes its
     * destination through the route step, and a routed destination's activity is started by
     * TransitionHandler, which clears the flow after it.
     */
    fun observeNavigation(fragment: Fragment) {
        val activity = fragment.requireActivity()
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Cast through an untyped local, so the pending flow itself keeps holding queued DeepLink values.
            val pendingFlow: MutableStateFlow<Any?> = deepLinkMainPendingFlow.state
            @Suppress("UNCHECKED_CAST")
            val flow = pendingFlow as MutableStateFlow<RouteAction?>
            deepLinkMainPendingFlow.state.onEach { pending: Any? ->
                if (pending is DeepLink) DeepLinkSuspendTask(pending.uri, this@DeepLinkHandler, false, 3).invoke(this@launch)
            }.map { it as? RouteAction }
                .collect(TransitionHandler(flow, activity, analyticsService, isWebviewSchemeUrlListedUseCase))
        }
    }

    companion object {
        /**
         * Exact, case-sensitive match on the authority; a URI with no authority never matches.
         */
        fun isSupportedAuthority(uri: Uri) = uri.authority in listOf(
            "news",
            "dmsdk_campaign_detail",
            "campaign",
            "tab",
            "tab_move",
            "edition",
            "timeline",
            "ranking",
            "ranking_weekly",
            "mypage",
        )
    }
}
