/*
 * Receives Google Mobile Ads banner callbacks for a single GamBannerAd load and turns them into
 * logs, timing and the caller's lambdas. The failure callback b and the success callback d both
 * end network timing. Each then acts only while completionFlag is false: it cancels the runnable
 * in timeoutHolder, sets the flag and invokes one lambda. Whichever load result comes first is
 * therefore reported, and later ones are only logged. B and c handle clicks and impressions; only
 * B passes anything on, forwarding clicks to the ad's event listener.
 */
package ads.banner

import ads.timing.AdRenderEvent
import allox.AlloxHelper
import android.os.Handler
import app.callbacks.SwitchLambda
import app.news.ui.SwitchedFunction0
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.BannerErrorInfo
import event.AdEventListener
import kotlin.collections.a0_2
import sy.ComposeRememberUtils
import x30.BooleanHolder
import x30.LoadingFlag
import xf.k_2
import xf.o_2

class GamBannerAdListener(
    val bannerAd: GamBannerAd,
    val adView: yf.b_2,
    val completionFlag: LoadingFlag,
    val handler: Handler,
    val timeoutHolder: BooleanHolder,
    val onSuccess: SwitchedFunction0,
    val onFailure: SwitchLambda,
) : xf.b_2() {

    override fun B() {
        val builder = StringBuilder("GoogleMobileAds banner ad notified that click event was fired.(pid:")
        val requestContext = bannerAd.requestContext
        ComposeRememberUtils.appendAndLog(
            builder.append(requestContext.placementId).append(", tid:"),
            requestContext.transactionId,
            ')'
        )
        // When no event listener is set on the ad, the click is only logged.
        val eventListener = bannerAd.eventListener as AdEventListener?
        if (eventListener != null) {
            com.bumptech.glide.f_2.A(eventListener)
        }
    }

    override fun b(error: k_2) {
        val requestContext = bannerAd.requestContext
        val placementId = requestContext.placementId
        val transactionId = requestContext.transactionId
        // The same message goes into the debug log and into BannerErrorInfo, which becomes the
        // ALXException passed to onFailure.
        val message = error.b
        AlloxHelper.logDebug(
            "returned error at failure delegate method, GAMBannerAd.(pid:$placementId, tid:$transactionId) localized description is following. $message"
        )
        // Runs before the flag check, so timing is closed even when the load already finished
        // another way.
        requestContext.endTimes(a0_2.c(AdRenderEvent.GAM_BANNER_NETWORK))
        if (!completionFlag.value) {
            // Holds either the initial value or the posted timeout; Handler.removeCallbacks does
            // nothing for a runnable that was never posted.
            val timeout = timeoutHolder.value as Runnable
            handler.removeCallbacks(timeout)
            // Set before the lambda runs, so a second result callback skips reporting.
            completionFlag.value = true
            val errorInfo = BannerErrorInfo(bannerAd.adResource.adUnitId, message)
            AlloxHelper.logError(
                errorInfo.describe() + " (pid:" + requestContext.placementId + ", tid:" + requestContext.transactionId + ")",
                null
            )
            val exception = ALXException(errorInfo)
            onFailure.invoke(exception)
        }
    }

    /**
     * Impressions are only logged.
     */
    override fun c() {
        val builder = StringBuilder("GoogleMobileAds banner ad notified that imp event was fired.(pid:")
        val requestContext = bannerAd.requestContext
        ComposeRememberUtils.appendAndLog(
            builder.append(requestContext.placementId).append(", tid:"),
            requestContext.transactionId,
            ')'
        )
    }

    override fun d() {
        val requestContext = bannerAd.requestContext
        val responseInfo: o_2? = adView.responseInfo
        // Falls back to an empty string when responseInfo or its id is null.
        bannerAd.responseId = responseInfo?.a() ?: ""
        ComposeRememberUtils.appendAndLog(
            StringBuilder("request to Google for banner ad was success. (pid:")
                .append(requestContext.placementId)
                .append(", tid:"),
            requestContext.transactionId,
            ')'
        )
        requestContext.endTimes(a0_2.c(AdRenderEvent.GAM_BANNER_NETWORK))
        if (!completionFlag.value) {
            val timeout = timeoutHolder.value as Runnable
            handler.removeCallbacks(timeout)
            completionFlag.value = true
            // onSuccess takes no arguments because renderHtml already returned the view to the
            // caller.
            onSuccess.invoke()
        }
    }
}
