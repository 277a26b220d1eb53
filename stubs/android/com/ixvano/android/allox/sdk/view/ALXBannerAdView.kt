// Stand-in for the Allox SDK's banner ad view (ad SDK, not to be had): it holds no ad, so a banner slot never fills.
package com.ixvano.android.allox.sdk.view

import ad.LoadAdResponse
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ads.nativelayout.AdLoader as AdManager
import ads.nativelayout.AdRenderer
import ads.timing.ResponseTimeTracker
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.pal.BannerLoadedListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

open class ALXBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The renderer of the banner shown; none, as no banner ever fills. */
    var adRenderer: AdRenderer? = null

    /** The banner request's parameter (its size). */
    var requestParams: y3_2? = null

    /** The timing of the current load; its transaction ID names the load. */
    lateinit var requestContext: ResponseTimeTracker

    /** When the view was added to its parent (System.nanoTime), if it was. */
    var addedAtNanos: Long? = null

    /** The view the banner is shown in. */
    var containerView: View? = null

    private var onLoadedListener: BannerLoadedListener? = null

    fun setOnLoadedListener(listener: BannerLoadedListener) {
        onLoadedListener = listener
    }

    /** Requests the banner through the SDK's ad manager and tells the loaded listener the result. */
    fun loadAd(context: Context) {
        AdManager.loadAd(context, requestContext, requestParams as y3_2, { _, renderer, error ->
            val listener = onLoadedListener
            @Suppress("UNCHECKED_CAST")
            val continuation = listener?.continuation as Continuation<Result<LoadAdResponse>>?
            if (renderer != null) {
                adRenderer = renderer as AdRenderer
                continuation?.resume(Result.success(LoadAdResponse(this, renderer, renderer.isPlatformFacebook)))
            } else {
                continuation?.resume(Result.failure(error as Throwable? ?: Exception("loadAd failed")))
            }
            Unit
        })
    }

    /** Releases the banner: drops its views and renderer. */
    fun onDestroy() {
        adRenderer?.clear()
        adRenderer = null
        removeAllViews()
    }
}
