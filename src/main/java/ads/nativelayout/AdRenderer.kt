/*
 * Renders one delivered ad into a view at most once, and later tears down what that render
 * registered. renderAd hands drawing to the ad's AdContent and records the cache transaction ID it
 * returns. It then attaches visibility trackers and attach listeners by format, and returns the
 * view with optional response data. clear undoes this: it clears observers, shrinks or releases
 * the AdSessionRegistry entries for each recorded transaction, clears the GAM holder, and destroys
 * trackers. AdSessionRegistry is global, so groups there can hold IDs from several renderers.
 */
package ads.nativelayout

import ads.timing.AdContent
import ads.timing.AdViewObserver
import ads.timing.ResponseTimeTracker
import obvelio.AdGenerators
import events.AdRenderEvent
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import app.callbacks.SwitchLambda
import app.click.ViewAttachListener
import app.news.ui.SwitchedFunction0
import app.player2.AdSessionRegistry
import app.ui.listeners.DispatchingClickListener
import app.view2.VisibilityTracker
import assets.AssetPathResolver
import com.bumptech.glide.f_2
import com.google.android.gms.internal.ads.DeliveredAd
import com.ixvano.android.allox.sdk.exception.ALXSdkException
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import com.ixvano.android.dmenunews.R
import ad.response.AppLovinBanner
import ad.response.AppLovinNative
import ad.response.DeliveryResponse
import ad.response.GAMNative
import app.dispatch6.TaggedDispatcher
import errors.ErrorCode
import errors.MarketingRepository
import ads.timing.AdFormat
import allox.AlloxHelper as AdLogger
import app.playback.PlaybackController

class AdRenderer {

    val ad: DeliveredAd
    val requestContext: ResponseTimeTracker
    /**
     * Set by the first renderAd call and never reset in this class, so a second renderAd on the
     * same instance throws.
     */
    var copyNotAllowed = false
    /**
     * Cache transaction IDs returned by content.render; clear walks them to release registry
     * entries.
     */
    val transactionIds = ArrayList<Long>()
    /**
     * When false, addVisibilityTracker creates no trackers.
     */
    var isTrackingEnabled = true

    /**
     * Filled through addAdViewObserver; clear calls clear() on each observer only when ad.i is
     * true, but empties the list either way.
     */
    val adViewObservers = ArrayList<AdViewObserver>()
    /**
     * Filled by addVisibilityTracker and emptied by destroyVisibilityTrackers.
     */
    val visibilityTrackers = ArrayList<VisibilityTracker>()

    /**
     * Registers a TaggedDispatcher, wrapping an AssetPathResolver for this ad, as the
     * load-completed listener. Any non-null AdContent in ad.e must also be a PlaybackController,
     * or the cast throws ClassCastException.
     */
    constructor(ad: DeliveredAd, requestContext: ResponseTimeTracker) {
        this.ad = ad
        this.requestContext = requestContext

        val pathResolver = AssetPathResolver()
        pathResolver.ad = ad
        val ump = TaggedDispatcher(pathResolver)

        // Add the material loading completed event listener
        val content = ad.e as AdContent?
        if (content != null) {
            (content as PlaybackController).loadCompletedListener = ump
        }
    }

    /**
     * badgeImageView goes to the tracker unchanged; for banners renderAd passes the container as
     * adGivenView and the rendered view here, for other tracked formats the rendered view twice.
     */
    fun addVisibilityTracker(context: Context, adGivenView: View, badgeImageView: View) {
        if (isTrackingEnabled) {
            // Create and set visibility tracking listener
            val visibilityTracker = VisibilityTracker(context, adGivenView, badgeImageView,
                requestContext.placementId, requestContext.transactionId)
            visibilityTracker.renderer = this
            visibilityTrackers.add(visibilityTracker)
        }
    }

    fun clear() {
        AdLogger.logDebug("clear start (pid:${requestContext.placementId}, tid:${requestContext.transactionId})")

        val obveLio = ad.v as DeliveryResponse?
        val isAlloxAd = ad.i

        // Remove observers
        val observers = adViewObservers
        if (isAlloxAd) {
            for (observer in observers) {
                observer.clear()
            }
        }
        observers.clear()

        // Release the media registered for each transaction
        for (transactionId in transactionIds) {
            // obveLio must be non-null whenever transactionIds is non-empty, or this throws
            // NullPointerException. The group key comes from the response, not from transactionId.
            val groupId = obveLio!!.transactionId
            // Group size picks the path. With 2 or more IDs, only this ID is filtered out. With
            // exactly 1, the player and the group are released. With 0 or no group, only the
            // per-transaction cache below is touched. Example: group [5, 7] and transactionId 5
            // leave [7].
            val size = AdSessionRegistry.transactionGroups[groupId]?.size ?: 0
            if (size >= 2) {
                // Other ads still share the group, so only this ID is dropped from it
                val remaining = ArrayList<Long>()
                val ids = AdSessionRegistry.transactionGroups[groupId]
                if (ids != null) {
                    for (id in ids) {
                        if (id != transactionId) {
                            remaining.add(id)
                        }
                    }
                }
                AdSessionRegistry.transactionGroups[groupId] = remaining
            } else if (size == 1) {
                // Last ad of the group: release its player
                val player = AdSessionRegistry.players[groupId]
                if (player != null) {
                    val listeners = player.eventListeners
                    // Both calls use safe access, so a player without an exoPlayer skips removal
                    // and release but still has its listeners disposed.
                    player.exoPlayer?.removeListener(player)
                    player.exoPlayer?.release()
                    // Each listener is disposed, then the listener list and queued events are
                    // emptied, so the player keeps no references to them.
                    for (listener in listeners) {
                        listener?.dispose()
                    }
                    listeners.clear()
                    player.queuedEvents.clear()
                }
                // All three registry maps drop the group key, even when no player was registered
                // under it.
                AdSessionRegistry.players.remove(groupId)
                AdSessionRegistry.sessionStates.remove(groupId)
                AdSessionRegistry.transactionGroups.remove(groupId)
            }

            // Delete the cached media response from the cached response map
            val cachedAd = AdSessionRegistry.playbackListenerMap[transactionId]
            cachedAd?.remove()
            AdSessionRegistry.playbackListenerMap.remove(transactionId)

            // If the cached response group to be deleted is the cache that was just displayed
            val recentCachedAd = AdSessionRegistry.recentCachedResponse
            // first is compared as a Long; when it names this transaction, its second part is
            // removed and the slot is set to null.
            if (recentCachedAd != null && transactionId == recentCachedAd.first.toLong()) {
                AdSessionRegistry.recentCachedResponse?.second?.remove()
                AdSessionRegistry.recentCachedResponse = null
            }
        }

        // Delete the native ad holder in the SDK
        if (obveLio is GAMNative) {
            val content = ad.e as AdContent?
            val mediator = AdGenerators.mediator
            mediator?.clear(content)
        }

        if (obveLio is AppLovinBanner || obveLio is AppLovinNative) {
            // Nothing is released for these response types
        }

        // Trackers are destroyed last, after the registry and SDK holder cleanup.
        clearVisibilityTracker()
    }

    /**
     * Logs and destroys only when trackers exist; with an empty list it does nothing.
     */
    fun clearVisibilityTracker() {
        if (!visibilityTrackers.isEmpty()) {
            AdLogger.logDebug("clearVisibilityTracker() start. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})")
            // Destroy the View for visibility tracker.
            destroyVisibilityTrackers()
            AdLogger.logDebug("clearVisibilityTracker() end. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})")
        }
    }

    /**
     * Call at most once per instance, and only after AdLoader.interactor is set. Throws
     * ALXSdkException on a repeat call or when a cache transaction has no player. Throws
     * ALXException when ad.e holds no AdContent. Returns the rendered view paired with
     * AdResponseData, or with null when ad.S is null.
     */
    fun renderAd(activityContext: Context, renderView: ViewGroup?,
                 success: () -> Unit, failure: (Any?) -> Unit): kotlin.Pair<View, AdResponseData?> {

        AdLogger.logDebug("renderAd start isNotCopyAllowed:${copyNotAllowed}" +
                    " isAlloxAd:${ad.i}" +
                    " (pid:${requestContext.placementId}, tid:${requestContext.transactionId})")

        // If copying is not allowed
        if (copyNotAllowed) {
            if (ad.i) {
                // Allox ad
                val s = "unable to renderAd duplicately other than CopyLoadAd ad"
                AdLogger.logError("${s}. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})", null)
                throw ALXSdkException(requestContext.placementId, requestContext.transactionId, s)
            } else {
                // Not an allox ad
                val s = "unable to renderAd duplicately except allox ad"
                AdLogger.logError("${s}. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})", null)
                throw ALXSdkException(requestContext.placementId, requestContext.transactionId, s)
            }
        }

        // Set before any later check, so even a render that throws below blocks every further
        // call.
        copyNotAllowed = true

        // success and failure are wrapped together with this renderer and passed to content.render
        // as its callbacks.
        val viewGivenCallback = SwitchedFunction0(1, this, success)
        val errorCallback = SwitchLambda(11, this, failure)

        requestContext.beginTimes(listOf(AdRenderEvent.RENDER_AD), null)

        // Reading the interactor fails when setup has not been done
        AdLoader.interactor

        val content = ad.e as AdContent?
        if (content == null) {
            val error = MarketingRepository(ErrorCode.ALX_AD_CONTENT)
            AdLogger.logError("${error.message()} (pid:${requestContext.placementId}, tid:${requestContext.transactionId})", null)
            throw ALXException(error)
        }

        // Render ad
        val viewT = content.render(activityContext, renderView, viewGivenCallback, errorCallback, this)
        val result = viewT.first
        val cacheTransactionId = viewT.second

        // Media processing
        if (cacheTransactionId > 0) {
            transactionIds.add(cacheTransactionId)
            // The ID is already in transactionIds when this throws, so a later clear still
            // processes it.
            if (AdSessionRegistry.players[requestContext.transactionId] == null) {
                AdLogger.logError("unable to renderAd not exist ad. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})", null)
                throw ALXSdkException(requestContext.placementId, requestContext.transactionId,
                    "unable to renderAd not exist ad")
            }
        }

        // When ad.S is non-null, ad.Q and ad.S must be Strings or the casts throw; ad.U may be
        // null.
        val responseData = if (ad.S != null) AdResponseData(ad.Q as String, ad.S as String, ad.U as String?) else null
        val adGivenView = result

        // Set Visibility Tracker according to each AdType
        if (ad.R == AdFormat.Banner) {
            if (renderView != null) {
                addVisibilityTracker(activityContext, renderView, adGivenView)
            }
            AdLogger.logDebug("mVisibilityTracker banner set. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})")
        } else if (ad.R != AdFormat.Video) {
            addVisibilityTracker(activityContext, adGivenView, adGivenView)
            AdLogger.logDebug("mVisibilityTracker native set. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})")
        }

        // Follow attach state changes of native views
        if (ad.R == AdFormat.Native
            || ad.R == AdFormat.NativeVideo
        ) {
            // Native and NativeVideo views get an attach-state listener bound to this renderer.
            adGivenView.addOnAttachStateChangeListener(ViewAttachListener(this, 8))
        }

        // Add the debug button
        if (!ad.i && ad.R == AdFormat.Native && requestContext.hasPending() && adGivenView is ViewGroup) {
            val button = Button(activityContext)
            button.text = "Debug"
            button.alpha = 0.75f
            button.setBackgroundColor(button.context.getColor(R.color.debugButtonBackgroundColor))
            button.setTextColor(Color.BLACK)
            button.setOnClickListener(DispatchingClickListener(5, activityContext, this))
            adGivenView.addView(button, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }

        AdLogger.logDebug("renderAd end (pid:${requestContext.placementId}, tid:${requestContext.transactionId})")
        return result to responseData
    }

    /**
     * Removes each tracker's pre-draw listener only while its ViewTreeObserver is alive, since
     * removing from a dead observer throws IllegalStateException. Then clears observerRef and the
     * tracker's link back to this renderer.
     */
    fun destroyVisibilityTrackers() {
        for (tracker in visibilityTrackers) {
            AdLogger.logDebug("destroy start. (pid:${tracker.placementId}, tid:${tracker.transactionId})")
            f_2.G().b(tracker)
            val observer = tracker.observerRef?.get() as ViewTreeObserver?
            if (observer != null && observer.isAlive) {
                AdLogger.logDebug("destroy removeOnPreDrawListener run. (pid:${tracker.placementId}, tid:${tracker.transactionId})")
                observer.removeOnPreDrawListener(tracker.preDrawListener)
            }
            tracker.observerRef?.clear()
            tracker.renderer = null
            AdLogger.logDebug("destroy end. (pid:${tracker.placementId}, tid:${tracker.transactionId})")
        }
        visibilityTrackers.clear()
    }

    fun addAdViewObserver(adViewObserver: AdViewObserver) {
        adViewObservers.add(adViewObserver)
    }
}
