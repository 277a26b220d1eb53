/*
 * Loads banner and native ads as suspending calls that wrap the callback-based ad SDK. Each load
 * first waits for isInitialized to emit true, then calls onDismissed, then hands its continuation
 * to a listener or handler that later resumes it with a Result<LoadAdResponse>. Before the request
 * goes out, a ResponseTimeTracker is started for a list of render events. The banner path sets up
 * the ALXBannerAdView and calls its loadAd, while the native path passes the builder's layouts to
 * AdManager.loadAd.
 */
package ad

import ads.callback.NativeAdLoadHandler
import events.AdRenderEvent
import ads.nativelayout.AdLoader as AdManager
import ads.nativelayout.AdRequest
import ads.timing.AdFormat
import ads.timing.NativeAdRequestParam
import ads.timing.ResponseTimeTracker
import allox.AlloxHelper
import android.content.Context
import android.util.Log
import com.google.android.gms.internal.pal.BannerLoadedListener
import com.ixvano.android.allox.sdk.view.ALXBannerAdView
import kotlin.coroutines.suspendCoroutine
import nativead.NativeAdLayoutBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

    /**
     * Both loads suspend until isInitialized becomes true; if it never does, they never return.
     */
    internal class AdLoader : AlloxServiceImpl() {

        /**
         * The result comes only from BannerLoadedListener, which holds the continuation. It is
         * registered before view.loadAd, so a callback that fires during that call still finds it.
         */
        override suspend fun loadBannerAd(
            context: Context,
            placementId: String,
            view: ALXBannerAdView,
            request: AdRequest,
            onDismissed: () -> Unit,
        ): Result<LoadAdResponse> {
            // first { it } returns on the first true value collected, so a flow that is already
            // true lets the load go ahead at once.
            withContext(Dispatchers.Default) {
                isInitialized.first { it }
            }
            // Runs once per call, after initialization and before any request is made.
            onDismissed()

            // The continuation must be resumed exactly once, because a second resume throws
            // IllegalStateException.
            return suspendCoroutine<Result<LoadAdResponse>> { continuation ->
                view.setOnLoadedListener(BannerLoadedListener(continuation, view))
                Log.d("test", "loadAd id=$placementId param=$request")
                val applicationContext = context.applicationContext
                AlloxHelper.logDebug("loadAd start (pid:$placementId)")
                applicationContext.applicationContext
                view.requestParams = request.params
                // The tracker is stored on the view as requestContext, and its three load events
                // are begun with null instead of a timestamp.
                ResponseTimeTracker(placementId, AdFormat.Banner).also { view.requestContext = it }.beginTimes(
                    listOf(AdRenderEvent.ORIGIN, AdRenderEvent.LOAD_AD, AdRenderEvent.LOAD_AD_ADD_VIEW_BANNER),
                    null,
                )
                // The add-view event is recorded only when view.addedAtNanos is non-null.
                if (view.addedAtNanos != null) {
                    // Message is built but not emitted
                    "addViewed (pid:${view.requestContext.placementId}, tid:${view.requestContext.transactionId})"
                    // This event is begun from the view's own addedAtNanos value, not from the
                    // moment of this call.
                    view.requestContext.beginTimes(listOf(AdRenderEvent.ADD_VIEW_BANNER), view.addedAtNanos)
                }
                // view.requestParams, view.requestContext and view.containerView are all set before view.loadAd is called.
                view.containerView = view
                // Gets the application context, not the caller's context.
                view.loadAd(applicationContext)
                // Logged when view.loadAd returns, which can come before the listener resumes the
                // coroutine.
                AlloxHelper.logDebug("loadAd end (pid:$placementId, tid:${view.requestContext.transactionId})")
            }
        }

        /**
         * Same wait-then-suspend sequence as loadBannerAd. Here NativeAdLoadHandler owns the
         * continuation, and it receives the caller's context rather than the application context.
         */
        override suspend fun loadNativeAd(
            context: Context,
            placementId: String,
            request: NativeAdLayoutBuilder,
            onDismissed: () -> Unit,
        ): Result<LoadAdResponse> {
            withContext(Dispatchers.Default) {
                isInitialized.first { it }
            }
            onDismissed()
            return suspendCoroutine<Result<LoadAdResponse>> { continuation ->
                val applicationContext = context.applicationContext
                val handler = NativeAdLoadHandler(1, context, continuation)
                AlloxHelper.logDebug("loadNativeAd start (pid:$placementId)")
                // This tracker is a local object attached to no view. It is passed straight to
                // AdManager.loadAd with four native events begun.
                val requestContext = ResponseTimeTracker(placementId, AdFormat.Native)
                requestContext.beginTimes(
                    listOf(
                        AdRenderEvent.ORIGIN,
                        AdRenderEvent.LOAD_NATIVE_AD,
                        AdRenderEvent.LOAD_NATIVE_AD_RENDER_AD_MEASURED,
                        AdRenderEvent.LOAD_NATIVE_AD_ADD_VIEW_NATIVE,
                    ),
                    null,
                )
                // The builder's layouts go in the order the request param takes them: Allox, GAM
                // app install, GAM content, AppLovin MAX.
                AdManager.loadAd(
                    applicationContext,
                    requestContext,
                    NativeAdRequestParam(
                        request.alloxLayout,
                        request.gamLayout,
                        request.contentLayout,
                        request.appLovinMaxLayout,
                    ),
                    handler,
                )
                // Marks the return of AdManager.loadAd, not the delivery of the ad.
                AlloxHelper.logDebug("loadNativeAd end (pid:$placementId, tid:${requestContext.transactionId})")
            }
        }
    }
