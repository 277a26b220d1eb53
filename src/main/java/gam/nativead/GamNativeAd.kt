/*
 * Loads one Google Ad Manager native ad synchronously in the constructor and later binds its
 * assets into an inflated NativeAdView. The init block builds an AdLoader whose listeners share
 * three holders and a zero-permit Semaphore. It sends the request and blocks the calling thread
 * until a listener releases a permit or the timeout passes. The outcome then comes from those
 * holders: a recorded failure or a missing ad throws ALXException. renderAd relies on nativeAd and
 * adapterClassName, which the loader's native-ad callback stores, and picks a layout from them
 * before filling each asset view.
 */
package gam.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import ads.nativelayout.AdRenderer
import ads.timing.ResponseTimeTracker
import allox.AlloxHelper
import adnetwork.AdRenderEvent
import app.ads.resource.GAMNativeAdResource
import app.callbacks.SwitchLambda
import app.news.ui.SwitchedFunction0
import app.playback.PlaybackController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.ml_2
import com.google.android.gms.internal.ads.mn_2
import com.google.android.gms.internal.ads.pi
import com.ixvano.android.allox.sdk.gam_adapter.GAMSdkException
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import adclient.AdClientRegistry
import adclient.AdListenerAdapter
import adclient.AdLoaderBuilderTask
import adclient.AdRequest
import adclient.AdRequestBuilder
import adclient.FallbackLoaderDelegate
import adclient.NativeAdFallbackLoader
import adclient.NativeAdLoaderHandle
import errors.AdRequestError
import errors.UnavailableAdError
import adlog.AdsLog
import holders.BooleanHolder
import holders.LoadingFlag
import googleads.AdLoader
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Construction blocks until the ad request settles, so an instance that exists without throwing
 * always holds a non-null nativeAd.
 */
class GamNativeAd(
    applicationContext: Context,
    val resource: GAMNativeAdResource,
    val requestContext: ResponseTimeTracker,
) : PlaybackController(10, false) {

    /**
     * Null until the native-ad callback in createAdLoader stores the loaded ad; renderAd throws
     * GAMSdkException while it is still null.
     */
    var nativeAd: mn_2? = null
    /**
     * Stays empty until an ad loads; renderAd checks whether it contains FACEBOOK_ADAPTER to pick
     * the content layout.
     */
    var adapterClassName: String = ""

    init {
        // willSkipAd becomes true when the timed wait expires, which stops GamNativeListener from
        // recording a late failure.
        val willSkipAd = LoadingFlag(0)
        val hasFailed = LoadingFlag(0)
        // Filled by GamNativeListener.onAdFailedToLoad with the error's localized description,
        // then read as a String when hasFailed is set.
        val errorMessage = BooleanHolder(0).apply { value = "" }
        // Starts with no permits, so the wait below blocks until a listener callback or the
        // setAdListener error path releases one.
        val loadSemaphore = Semaphore(0)

        val adUnitId = resource.adUnitId

        // The listeners are attached inside createAdLoader before loadAd runs, so no callback can
        // fire before the shared holders are wired in.
        val adLoader = createAdLoader(
            applicationContext = applicationContext,
            adUnitId = adUnitId,
            timedOut = willSkipAd,
            failed = hasFailed,
            errorMessage = errorMessage,
            loadSemaphore = loadSemaphore,
        )

        val timeoutTime = resource.timeoutTime

        // リクエスト発行前処理
        AlloxHelper.logDebug(
            "request to Google for native ad with following parameters, adUnitId: $adUnitId. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})",
        )

        // Starts the GAM_NATIVE_NETWORK timer; GamNativeListener ends it in onAdLoaded or
        // onAdFailedToLoad.
        requestContext.beginTimes(listOf(AdRenderEvent.GAM_NATIVE_NETWORK), null)

        // リクエスト発行
        val requestBuilder = AdRequestBuilder()
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
        adLoader.loadAd(AdRequest(requestBuilder))

        // 処理待ち
        if (timeoutTime < 99999) {
            // A value of 99999 or more means wait without limit. For example, a timeoutTime of
            // 3000 waits at most 3000 ms, and tryAcquire returning false marks the load as timed
            // out.
            AlloxHelper.logDebug("timeoutTime is $timeoutTime ms")
            // ロード完了 or timeout になるまで待機
            willSkipAd.value = !loadSemaphore.tryAcquire(timeoutTime.toLong(), TimeUnit.MILLISECONDS)
        } else {
            // ロード完了を待機
            loadSemaphore.acquire()
        }

        // 結果処理
        when {
            // Failure is checked before the null-ad case, so a failure reported in time produces
            // AdRequestError rather than UnavailableAdError.
            hasFailed.value -> {
                AdRequestError(
                    adUnitId = adUnitId,
                    reason = errorMessage.value as String,
                ).also {
                    AlloxHelper.logError(
                        "${it.message()} (pid:${requestContext.placementId}, tid:${requestContext.transactionId})",
                        tr = null,
                    )
                    throw ALXException(it)
                }
            }

            // Reached after a timeout, or when a load callback released the permit without the
            // native-ad callback storing an ad. This branch marks the network step done before
            // throwing.
            nativeAd == null -> {
                requestContext.markNetworkDone(AdRenderEvent.GAM_NATIVE_NETWORK)
                UnavailableAdError(
                    adNetwork = "GAM",
                ).also {
                    AlloxHelper.logError(
                        "${it.message()} (pid:${requestContext.placementId}, tid:${requestContext.transactionId})",
                        tr = null,
                    )
                    throw ALXException(it)
                }
            }

            else -> Unit
        }
    }

    /**
     * Chooses a layout, inflates it, and binds each asset whose view id the layout provides. It
     * calls success and returns the view paired with -1L; every missing-data case throws instead
     * of calling failure.
     */
    override fun renderAd(
        context: Context,
        container: ViewGroup?,
        success: SwitchedFunction0,
        failure: SwitchLambda,
        response: AdRenderer,
    ): Pair<View, Long> {
        AlloxHelper.logInfo("renderAd by GAMNativeAd. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})")

        if (this.nativeAd == null) {
            throw GAMSdkException(
                placementId = requestContext.placementId,
                transactionId = requestContext.transactionId,
                message = "An unknown error has occurred.",
            ).also {
                AlloxHelper.logError(
                    "${it.toString()} (pid:${requestContext.placementId}, tid:${requestContext.transactionId})",
                    tr = null,
                )
            }
        }

        // Layout choice: if adapterClassName contains "FacebookMediationAdapter", the content
        // layout is used. Otherwise the content layout is used when nativeAd.c() is non-null, and
        // the app-install layout when it is null. A missing chosen layout throws GAMSdkException.
        val layout = if (adapterClassName.contains(FACEBOOK_ADAPTER)) {
            resource.layouts.contentLayout
                ?: throw GAMSdkException(
                    placementId = requestContext.placementId,
                    transactionId = requestContext.transactionId,
                    message = "GAM Content Layout is not found.",
                ).also {
                    AlloxHelper.logError(
                        "${it.toString()} (pid:${requestContext.placementId}, tid:${requestContext.transactionId})",
                        tr = null,
                    )
                }
        } else {
            if (this.nativeAd?.c() != null) {
                resource.layouts.contentLayout
                    ?: throw GAMSdkException(
                        placementId = requestContext.placementId,
                        transactionId = requestContext.transactionId,
                        message = "GAM Content Layout is not found.",
                    ).also {
                        AlloxHelper.logError(
                            "${it.toString()} (pid:${requestContext.placementId}, tid:${requestContext.transactionId})",
                            tr = null,
                        )
                    }
            } else {
                resource.layouts.appInstallLayout
                    ?: throw GAMSdkException(
                        placementId = requestContext.placementId,
                        transactionId = requestContext.transactionId,
                        message = "GAM App Install Layout is not found.",
                    ).also {
                        AlloxHelper.logError(
                            "${it.toString()} (pid:${requestContext.placementId}, tid:${requestContext.transactionId})",
                            tr = null,
                        )
                    }
            }
        }

        // The cast needs the inflated layout's root to be a NativeAdView, or a ClassCastException
        // is thrown here.
        val loadedView = PlaybackController.inflateLayout(context, container, layout) as NativeAdView
        val nativeAd = this.nativeAd!!

        // Each asset block follows the same pattern. A present asset is registered on the
        // NativeAdView and shown. An absent one is set INVISIBLE, so its space in the layout is
        // kept. Layouts that return no id skip the block entirely.
        layout.mediaViewId()?.let { viewId ->
            (loadedView.findViewById(viewId) as MediaView).apply {
                if (nativeAd.e() != null) {
                    loadedView.mediaView = this
                    loadedView.mediaView?.setMediaContent(nativeAd.e()!!)
                    loadedView.mediaView?.visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
            }
        }

        layout.headlineViewId()?.let { viewId ->
            loadedView.findViewById<TextView>(viewId).apply {
                if (nativeAd.b() != null) {
                    loadedView.headlineView = this
                    (loadedView.headlineView as TextView).text = nativeAd.b()
                    loadedView.headlineView?.visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
            }
        }

        layout.bodyViewId()?.let { viewId ->
            loadedView.findViewById<TextView>(viewId).apply {
                if (nativeAd.a() != null) {
                    loadedView.bodyView = this
                    (loadedView.bodyView as TextView).text = nativeAd.a()
                    loadedView.bodyView?.visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
            }
        }

        layout.callToActionViewId()?.let { viewId ->
            loadedView.findViewById<TextView>(viewId).apply {
                if (nativeAd.d() != null) {
                    loadedView.callToActionView = this
                    (loadedView.callToActionView as TextView).text = nativeAd.d()
                    loadedView.callToActionView?.visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
            }
        }

        layout.iconViewId()?.let { viewId ->
            loadedView.findViewById<ImageView>(viewId).apply {
                // Unlike the other blocks, this one tests a property instead of a call and casts
                // its i value to Drawable.
                val icon = nativeAd.c
                if (icon != null) {
                    loadedView.iconView = this
                    (loadedView.iconView as ImageView).setImageDrawable(icon.i as Drawable)
                    loadedView.iconView?.visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
            }
        }

        layout.starRatingViewId()?.let { viewId ->
            loadedView.findViewById<RatingBar>(viewId).apply {
                if (nativeAd.f() != null) {
                    loadedView.starRatingView = this
                    (loadedView.starRatingView as RatingBar).rating = nativeAd.f()!!.toFloat()
                    loadedView.starRatingView?.visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
            }
        }

        layout.advertiserViewId()?.let { viewId ->
            loadedView.findViewById<TextView>(viewId).apply {
                if (nativeAd.c() != null) {
                    loadedView.advertiserView = this
                    (loadedView.advertiserView as TextView).text = nativeAd.c()
                    loadedView.advertiserView?.visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
            }
        }

        // Called after every asset view is registered so the NativeAdView attaches the ad with all
        // of its views already in place.
        loadedView.setNativeAd(nativeAd)
        success.invoke()
        return Pair(loadedView, -1L)
    }

    /**
     * Builds the loader handle and attaches both listeners before building the AdLoader. If the
     * build throws RemoteException, a loader backed by NativeAdFallbackLoader is returned, so the
     * caller always gets an AdLoader.
     */
    private fun createAdLoader(
        applicationContext: Context,
        adUnitId: String,
        timedOut: LoadingFlag,
        failed: LoadingFlag,
        errorMessage: BooleanHolder,
        loadSemaphore: Semaphore,
    ): AdLoader {
        val loaderFactory = AdClientRegistry.instance.loaderFactory
        val adapterCreator = ml_2()
        val loaderHandle = AdLoaderBuilderTask(loaderFactory, applicationContext, adUnitId, adapterCreator)
            .execute(applicationContext, false) as NativeAdLoaderHandle

        try {
            // This callback clears the timed-out flag and stores the ad and its adapter class
            // name. It releases no permit; onAdLoaded does that.
            loaderHandle.addNativeAdListener(
                pi({ nativeAd ->
                    timedOut.value = false
                    this@GamNativeAd.nativeAd = nativeAd
                    adapterClassName = nativeAd.f.a
                }, 1),
            )
        } catch (e: RemoteException) {
            // The listener is not added, so this path never stores an ad.
            AdsLog.logWarning("Failed to add google native ad listener", e)
        }

        try {
            loaderHandle.setAdListener(
                AdListenerAdapter(
                    GamNativeListener(
                        owner = this,
                        timedOut = timedOut,
                        failed = failed,
                        errorMessage = errorMessage,
                        loadSemaphore = loadSemaphore,
                    ),
                ),
            )
        } catch (e: RemoteException) {
            AdsLog.logWarning("Failed to set AdListener.", e)
            // Releasing here lets the wait in init return at once, without waiting for a load
            // callback or the full timeout.
            loadSemaphore.release()
        }

        return try {
            AdLoader(applicationContext, loaderHandle.build())
        } catch (e: RemoteException) {
            AdsLog.logError("Failed to build AdLoader.", e)
            // Returned only when build throws RemoteException.
            AdLoader(applicationContext, NativeAdFallbackLoader(FallbackLoaderDelegate()))
        }
    }

    companion object {
        private const val FACEBOOK_ADAPTER = "FacebookMediationAdapter"
    }
}
