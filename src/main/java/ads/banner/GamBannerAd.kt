/*
 * Builds a Google Mobile Ads banner view for one ad resource, attaches a listener, starts the load
 * and can arm a main-thread timeout. The listener, the timeout runnable and this method share
 * completionFlag and timeoutHolder, so the listener reports only while the flag is still false and
 * cancels whatever timeout is held. Network timing starts here and is ended by the listener when a
 * load result arrives. The view is returned before loading finishes, and the result reaches the
 * caller only through the success and failure lambdas.
 */
package ads.banner

import ads.nativelayout.AdRenderer
import ads.timing.AdRenderEvent
import ads.timing.ResponseTimeTracker
import allox.AlloxHelper
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.ads.resource.GAMBannerAdResource
import app.callbacks.SwitchLambda
import app.news.ui.SwitchedFunction0
import app.playback.PlaybackController
import com.appsflyer.internal.d_2
import com.appsflyer.internal.n_2
import com.google.android.gms.common.internal.j0_2
import com.google.android.gms.internal.ads.ff_2
import com.google.android.gms.internal.ads.fg_2
import eg.r_2
import kotlin.collections.a0_2
import x30.BooleanHolder
import x30.LoadingFlag
import xf.e_2
import xf.g_2

class GamBannerAd(
    resource: GAMBannerAdResource,
    val requestContext: ResponseTimeTracker
) : PlaybackController(10, false) {

    val adResource: GAMBannerAdResource = resource

    /**
     * Stays empty until the listener's success callback copies the response id from
     * adView.responseInfo.
     */
    var responseId = ""

    override fun renderHtml(
        context: Context,
        group: ViewGroup?,
        success: SwitchedFunction0,
        failure: SwitchLambda,
        response: AdRenderer
    ): Pair<yf.b_2, Long> {
        val placementId = requestContext.placementId
        val transactionId = requestContext.transactionId

        AlloxHelper.logInfo("renderAd by GAMBannerAd. (pid:$placementId, tid:$transactionId)")

        val adView = yf.b_2(context)

        j0_2.i(context, "Context cannot be null")
        adView.setAdUnitId(adResource.adUnitId)
        val bannerAdSizeKind = adResource.bannerAdRequestParam.bannerSize
        // Only "ALLOX_MEDIUM_SIZE" selects g_2.i; "ALLOX_BANNER_SIZE" and every unknown value fall
        // back to g_2.h.
        if (bannerAdSizeKind == "ALLOX_BANNER_SIZE") {
            adView.setAdSize(g_2.h)
        } else if (bannerAdSizeKind == "ALLOX_MEDIUM_SIZE") {
            adView.setAdSize(g_2.i)
        } else {
            adView.setAdSize(g_2.h)
        }

        val completionFlag = LoadingFlag(0)
        val handler = Handler(Looper.getMainLooper())
        val timeoutHolder = BooleanHolder(0)
        // The holder gets a value before any timer exists, so the listener's cast and
        // removeCallbacks have something to work on even when no timeout is posted.
        timeoutHolder.value = n_2(1)

        adView.setAdListener(GamBannerAdListener(this, adView, completionFlag, handler, timeoutHolder, success, failure))
        val timeoutTime = adResource.timeoutTime
        AlloxHelper.logDebug("request to gam for banner ad with following parameters, adUnitId: ${adView.adUnitId}, size: $bannerAdSizeKind. (pid:$placementId, tid:$transactionId)")

        // Started before the request is issued so that the listener's endTimes covers the whole
        // network round trip.
        requestContext.beginTimes(a0_2.c(AdRenderEvent.GAM_BANNER_NETWORK), null)

        // Starts loading the ad request, on the background executor when that is enabled
        val requestBuilder = e_2(14)
        val request: xf.f_2 = yf.a_2(requestBuilder)
        // As the message states, the load must be started from the main UI thread, so renderHtml
        // has to be called there.
        j0_2.d("#008 Must be called on the main UI thread.")
        ff_2.a(adView.context)
        if (fg_2.f.o() as Boolean) {
            val flag = ff_2.T9
            if (r_2.d.c.a(flag) as Boolean) {
                ig.b_2.b.execute(og.f_2(28, adView, request))
            } else {
                adView.d.d(request.a)
            }
        } else {
            adView.d.d(request.a)
        }

        // A timeoutTime of 99999 or more disables the timer; for example 3000 posts the runnable
        // 3000 ms after the load starts, unless the listener removes it first.
        if (timeoutTime < 99999) {
            AlloxHelper.logDebug("timeoutTime is $timeoutTime ms")
            val timeouter = d_2(this, completionFlag, failure, 7)
            timeoutHolder.value = timeouter
            handler.postDelayed(timeouter, timeoutTime.toLong())
        }
        // The view is handed back while its load may still be in flight.
        return Pair(adView, -1L)
    }

}
