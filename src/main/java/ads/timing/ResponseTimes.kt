/*
 * Holds the nullable start and end nanosecond marks for every response-time type and turns a pair
 * into milliseconds on request. computeDuration picks the pair for a type and returns null while
 * either mark is missing. For the allox network and render types it also appends the result to a
 * running list, and for a render retry it clears the retry pair. logDuration calls computeDuration
 * and writes nothing when the result is null.
 */
package ads.timing

import events.AdRenderEvent
import allox.AlloxHelper

class ResponseTimes() {

    /**
     * computeDuration appends to this list on every non-null RENDER_AD result, so each call,
     * including each logDuration, adds one entry.
     */
    var renderDurations = ArrayList<Double>()
    /**
     * This list gets one entry per non-null ALLOX_NETWORK computation, so computing the same pair
     * twice adds the same value twice.
     */
    var networkDurations = ArrayList<Double>()

    var originStart: Long? = null;                  var originEnd: Long? = null
    var alloxNetworkStart: Long? = null;            var alloxNetworkEnd: Long? = null
    var loadAdStart: Long? = null;                  var loadAdEnd: Long? = null
    var loadNativeAdStart: Long? = null;            var loadNativeAdEnd: Long? = null
    var renderAdStart: Long? = null;                var renderAdEnd: Long? = null
    var renderAdRetryStart: Long? = null;           var renderAdRetryEnd: Long? = null
    var loadNativeAdRenderMeasuredStart: Long? = null;  var loadNativeAdRenderMeasuredEnd: Long? = null
    var copyLoadNativeAdStart: Long? = null;        var copyLoadNativeAdEnd: Long? = null
    var addViewBannerStart: Long? = null;           var addViewBannerEnd: Long? = null
    var addViewNativeStart: Long? = null;           var addViewNativeEnd: Long? = null
    var loadAdAddViewBannerStart: Long? = null;     var loadAdAddViewBannerEnd: Long? = null
    var loadNativeAdAddViewNativeStart: Long? = null;   var loadNativeAdAddViewNativeEnd: Long? = null

    // --- Per-network ---
    var amazonBannerStart: Long? = null;    var amazonBannerEnd: Long? = null;    var amazonBannerDone = false
    /**
     * The Done flags are set through ResponseTimeTracker.markNetworkDone and are not read by
     * computeDuration.
     */
    var gamBannerStart: Long? = null;       var gamBannerEnd: Long? = null;       var gamBannerDone = false
    var gamNativeStart: Long? = null;       var gamNativeEnd: Long? = null;       var gamNativeDone = false
    var applovinBannerStart: Long? = null;  var applovinBannerEnd: Long? = null;  var applovinBannerDone = false
    var applovinNativeStart: Long? = null;  var applovinNativeEnd: Long? = null;  var applovinNativeDone = false

    /**
     * Converts nanoseconds to milliseconds: a start of 5_000_000 and an end of 7_250_000 give
     * 2.25. If the end precedes the start, the result is negative.
     */
    private fun durationMs(start: Long?, end: Long?): Double? {
        return if (start == null || end == null) {
            null
        } else {
            (end - start).toDouble() / 1_000_000.0
        }
    }

    fun computeDuration(type: AdRenderEvent): Double? = when (type) {
        AdRenderEvent.ORIGIN -> durationMs(originStart, originEnd)
        AdRenderEvent.ALLOX_NETWORK -> durationMs(alloxNetworkStart, alloxNetworkEnd)?.also {
            networkDurations.add(it)
        }
        AdRenderEvent.LOAD_AD -> durationMs(loadAdStart, loadAdEnd)
        AdRenderEvent.LOAD_NATIVE_AD -> durationMs(loadNativeAdStart, loadNativeAdEnd)
        AdRenderEvent.RENDER_AD -> {
            (if (renderAdRetryStart == null) {
                durationMs(renderAdStart, renderAdEnd)
            } else {
                val retryElapsedMs = durationMs(renderAdRetryStart, renderAdRetryEnd)
                renderAdRetryStart = null
                renderAdRetryEnd = null
                retryElapsedMs
            })?.also {
                renderDurations.add(it)
            }
        }
        // Sum of the load-native-ad and render-ad durations.
        AdRenderEvent.LOAD_NATIVE_AD_RENDER_AD_CALCULATED -> {
            val loadMs = durationMs(loadNativeAdStart, loadNativeAdEnd)
            val renderMs = durationMs(renderAdStart, renderAdEnd)
            // The sum uses the first render attempt, never a retry; for example, a load of 12.0 ms
            // plus a render of 3.5 ms gives 15.5.
            if (loadMs != null && renderMs != null) loadMs + renderMs else null
        }
        AdRenderEvent.LOAD_NATIVE_AD_RENDER_AD_MEASURED -> durationMs(loadNativeAdRenderMeasuredStart, loadNativeAdRenderMeasuredEnd)
        AdRenderEvent.COPY_LOAD_NATIVE_AD -> durationMs(copyLoadNativeAdStart, copyLoadNativeAdEnd)
        AdRenderEvent.ADD_VIEW_BANNER -> durationMs(addViewBannerStart, addViewBannerEnd)
        AdRenderEvent.ADD_VIEW_NATIVE -> durationMs(addViewNativeStart, addViewNativeEnd)
        AdRenderEvent.LOAD_AD_ADD_VIEW_BANNER -> durationMs(loadAdAddViewBannerStart, loadAdAddViewBannerEnd)
        AdRenderEvent.LOAD_NATIVE_AD_ADD_VIEW_NATIVE -> durationMs(loadNativeAdAddViewNativeStart, loadNativeAdAddViewNativeEnd)
        AdRenderEvent.AMAZON_BANNER_NETWORK -> durationMs(amazonBannerStart, amazonBannerEnd)
        AdRenderEvent.GAM_BANNER_NETWORK -> durationMs(gamBannerStart, gamBannerEnd)
        AdRenderEvent.GAM_NATIVE_NETWORK -> durationMs(gamNativeStart, gamNativeEnd)
        AdRenderEvent.APPLOVIN_BANNER_NETWORK -> durationMs(applovinBannerStart, applovinBannerEnd)
        AdRenderEvent.APPLOVIN_NATIVE_NETWORK -> durationMs(applovinNativeStart, applovinNativeEnd)
        else -> null
    }

    fun logDuration(type: AdRenderEvent, placementId: String, transactionId: String) {
        computeDuration(type)?.let {
            // The value is rounded to two decimals with the default locale, so the decimal
            // separator depends on that locale.
            AlloxHelper.logDebug("responseTime[responseTimeType=[${type.value}], placementId=${placementId}, transactionId=${transactionId}]: ${"%.2f".format(it)}ms")
        }
    }
}
