/*
 * Receives the Google ad callbacks on behalf of GamNativeAd and reports load results through the
 * flag holders and semaphore its constructor waits on. Both terminal callbacks end the
 * GAM_NATIVE_NETWORK timer and release one permit. Only a failure that arrives before the timeout
 * records the error message for the constructor to throw.
 */
package gam.nativead

import adlisteners.AdEventListener
import adnetwork.AdRenderEvent
import ads.timing.AdViewEvent
import allox.AlloxHelper
import googleads.NativeAdListener
import googleads.RegisterOpeningResultContinuation
import holders.BooleanHolder
import holders.LoadingFlag
import java.util.concurrent.Semaphore

internal class GamNativeListener(
    private val owner: GamNativeAd,
    private val timedOut: LoadingFlag,
    private val failed: LoadingFlag,
    private val errorMessage: BooleanHolder,
    private val loadSemaphore: Semaphore,
) : NativeAdListener() {

    override fun onAdClicked() {
        AlloxHelper.logDebug(
            "GoogleMobileAds native ad notified that click event was fired.(pid:${owner.requestContext.placementId}, tid:${owner.requestContext.transactionId})",
        )

        // Click handling runs only when the owner's eventListener is non-null.
        val listener = owner.eventListener as AdEventListener?
        if (listener != null) {
            AdViewEvent.InView
            com.bumptech.glide.f_2.A(listener)
        }
    }

    override fun onAdFailedToLoad(error: RegisterOpeningResultContinuation) {
        val townKey = owner.requestContext.placementId
        val taskPriority = owner.requestContext.transactionId
        val description = error.localizedDescription

        AlloxHelper.logDebug(
            "returned error at failure delegate method, GAMNativeAdGenerator.(pid:$townKey, tid:$taskPriority) localized description is following. $description",
        )

        owner.requestContext.endTimes(listOf(AdRenderEvent.GAM_NATIVE_NETWORK))

        // Once timedOut is true the constructor has already stopped waiting, so the failure is
        // left unrecorded and init reports the missing ad instead.
        if (!timedOut.value) {
            failed.value = true
            errorMessage.value = description
        }
        // Released even after a timeout, so every failure callback gives back exactly one permit.
        loadSemaphore.release()
    }

    override fun onAdImpression() {
        AlloxHelper.logDebug(
            "GoogleMobileAds native ad notified that imp event was fired.(pid:${owner.requestContext.placementId}, tid:${owner.requestContext.transactionId})",
        )
    }

    override fun onAdLoaded() {
        AlloxHelper.logDebug(
            "request to Google for native ad was success. (pid:${owner.requestContext.placementId}, tid:${owner.requestContext.transactionId})",
        )

        owner.requestContext.endTimes(listOf(AdRenderEvent.GAM_NATIVE_NETWORK))

        // A successful load only releases the wait. Whether an ad was actually stored is decided
        // in GamNativeAd by checking nativeAd for null.
        loadSemaphore.release()
    }
}
