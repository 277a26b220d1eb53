/*
 * Records nanosecond start and end marks for each AdRenderEvent of one placement and one
 * transaction, and logs a millisecond duration whenever an end is recorded. beginTimes and
 * endTimes take a list of event types, so one call can open or close several measurements at the
 * same instant. Both write into the shared ResponseTimes object, and endTimes then asks it to
 * compute and log each duration. A duration appears only once both its start and its end are set,
 * so beginTimes must come before endTimes for a type. markNetworkDone only sets per-network flags
 * on the same object.
 */
package ads.timing

import events.AdRenderEvent
import allox.AlloxHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Tracks the begin and end times of several response-time types for one placement and one
 * transaction. Each computed duration is logged as a "responseTime" message.
 */
class ResponseTimeTracker(val placementId: String, val requestType: AdFormat) {
    var count: Int? = 0
    val pending = ArrayList<Any>()
    /**
     * A fresh random UUID per tracker is put into every beginTime, endTime and responseTime log
     * line, so the lines of one transaction can be grouped.
     */
    val transactionId = UUID.randomUUID().toString()
    /**
     * This is the single mutable holder shared by beginTimes, endTimes and markNetworkDone, and
     * every logged duration is computed from its fields.
     */
    val times: ResponseTimes = ResponseTimes()

    /**
     * A supplied timestamp must come from the System.nanoTime clock, because endTimes always uses
     * System.nanoTime and the duration is their difference; a timestamp from another clock gives a
     * meaningless or negative result.
     */
    fun beginTimes(typeList: List<AdRenderEvent>, timestamp: Long? = null) {
        val time = timestamp ?: System.nanoTime()
        // The logged date is the current wall-clock time, not the supplied timestamp, so a
        // backdated start still prints the time of this call.
        AlloxHelper.logDebug("beginTime[responseTimeType=${typeList.map { it.value }}, placementId=${placementId}, transactionId=$transactionId]: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(System.currentTimeMillis()))}")

        for (type in typeList) {
            when (type) {
                // For most types the elvis keeps the first start, so a repeated begin does not
                // move it and the duration spans from the earliest begin.
                AdRenderEvent.ORIGIN -> times.originStart = times.originStart ?: time
                // Unlike the other types, the network start is overwritten on every begin, so each
                // round trip is timed from its latest begin.
                AdRenderEvent.ALLOX_NETWORK -> times.alloxNetworkStart = time
                AdRenderEvent.LOAD_AD -> times.loadAdStart = times.loadAdStart ?: time
                AdRenderEvent.LOAD_NATIVE_AD -> times.loadNativeAdStart = times.loadNativeAdStart ?: time
                // The first render begin fills renderAdStart, and every later one overwrites
                // renderAdRetryStart, which computeDuration then prefers until it clears the retry
                // pair.
                AdRenderEvent.RENDER_AD -> {
                    if (times.renderAdStart == null) {
                        times.renderAdStart = time
                    } else {
                        times.renderAdRetryStart = time
                    }
                }
                // No start is kept for this type because its value is derived from the
                // load-native-ad and render-ad pairs.
                AdRenderEvent.LOAD_NATIVE_AD_RENDER_AD_CALCULATED -> {}
                AdRenderEvent.LOAD_NATIVE_AD_RENDER_AD_MEASURED -> times.loadNativeAdRenderMeasuredStart = times.loadNativeAdRenderMeasuredStart ?: time
                AdRenderEvent.COPY_LOAD_NATIVE_AD -> times.copyLoadNativeAdStart = times.copyLoadNativeAdStart ?: time
                AdRenderEvent.ADD_VIEW_BANNER -> times.addViewBannerStart = times.addViewBannerStart ?: time
                AdRenderEvent.ADD_VIEW_NATIVE -> times.addViewNativeStart = times.addViewNativeStart ?: time
                AdRenderEvent.LOAD_AD_ADD_VIEW_BANNER -> times.loadAdAddViewBannerStart = times.loadAdAddViewBannerStart ?: time
                AdRenderEvent.LOAD_NATIVE_AD_ADD_VIEW_NATIVE -> times.loadNativeAdAddViewNativeStart = times.loadNativeAdAddViewNativeStart ?: time
                AdRenderEvent.AMAZON_BANNER_NETWORK -> times.amazonBannerStart = times.amazonBannerStart ?: time
                AdRenderEvent.GAM_BANNER_NETWORK -> times.gamBannerStart = times.gamBannerStart ?: time
                AdRenderEvent.GAM_NATIVE_NETWORK -> times.gamNativeStart = times.gamNativeStart ?: time
                AdRenderEvent.APPLOVIN_BANNER_NETWORK -> times.applovinBannerStart = times.applovinBannerStart ?: time
                AdRenderEvent.APPLOVIN_NATIVE_NETWORK -> times.applovinNativeStart = times.applovinNativeStart ?: time
            }
        }
    }

    /**
     * Ends are always taken from System.nanoTime at the moment of the call, with no way to supply
     * a timestamp.
     */
    fun endTimes(typeList: List<AdRenderEvent>) {
        val time = System.nanoTime()
        AlloxHelper.logDebug("endTime[responseTimeType=${typeList.map { it.value }}, placementId=${placementId}, transactionId=$transactionId]: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(System.currentTimeMillis()))}")

        for (type in typeList) {
            when (type) {
                AdRenderEvent.ORIGIN -> {
                    // Ends also keep their first value, so a second endTimes for the same type
                    // logs the same duration again rather than a longer one.
                    times.originEnd = times.originEnd ?: time
                    times.logDuration(AdRenderEvent.ORIGIN, placementId, transactionId)
                }
                AdRenderEvent.ALLOX_NETWORK -> {
                    // Overwriting the end pairs it with the latest start, and each non-null
                    // network duration computed here is also appended to networkDurations.
                    times.alloxNetworkEnd = time
                    times.logDuration(AdRenderEvent.ALLOX_NETWORK, placementId, transactionId)
                }
                AdRenderEvent.LOAD_AD -> {
                    times.loadAdEnd = times.loadAdEnd ?: time
                    times.logDuration(AdRenderEvent.LOAD_AD, placementId, transactionId)
                }
                AdRenderEvent.LOAD_NATIVE_AD -> {
                    times.loadNativeAdEnd = times.loadNativeAdEnd ?: time
                    times.logDuration(AdRenderEvent.LOAD_NATIVE_AD, placementId, transactionId)
                }
                AdRenderEvent.RENDER_AD -> {
                    // This mirrors beginTimes: the first end closes the first attempt and later
                    // ends close the retry. For example, a retry start of 40_000_000 ns and an end
                    // of 46_000_000 ns logs 6.00ms.
                    if (times.renderAdEnd == null) {
                        times.renderAdEnd = time
                    } else {
                        times.renderAdRetryEnd = time
                    }
                    times.logDuration(AdRenderEvent.RENDER_AD, placementId, transactionId)
                    // The calculated sum is logged here, after a render ends, because this type
                    // has no end of its own; it stays silent until the load-native-ad pair is
                    // complete too.
                    times.logDuration(AdRenderEvent.LOAD_NATIVE_AD_RENDER_AD_CALCULATED, placementId, transactionId)
                }
                AdRenderEvent.LOAD_NATIVE_AD_RENDER_AD_CALCULATED -> {}
                AdRenderEvent.LOAD_NATIVE_AD_RENDER_AD_MEASURED -> {
                    times.loadNativeAdRenderMeasuredEnd = times.loadNativeAdRenderMeasuredEnd ?: time
                    times.logDuration(AdRenderEvent.LOAD_NATIVE_AD_RENDER_AD_MEASURED, placementId, transactionId)
                }
                AdRenderEvent.COPY_LOAD_NATIVE_AD -> {
                    times.copyLoadNativeAdEnd = times.copyLoadNativeAdEnd ?: time
                    times.logDuration(AdRenderEvent.COPY_LOAD_NATIVE_AD, placementId, transactionId)
                }
                AdRenderEvent.ADD_VIEW_BANNER -> {
                    times.addViewBannerEnd = times.addViewBannerEnd ?: time
                    times.logDuration(AdRenderEvent.ADD_VIEW_BANNER, placementId, transactionId)
                }
                AdRenderEvent.ADD_VIEW_NATIVE -> {
                    times.addViewNativeEnd = times.addViewNativeEnd ?: time
                    times.logDuration(AdRenderEvent.ADD_VIEW_NATIVE, placementId, transactionId)
                }
                AdRenderEvent.LOAD_AD_ADD_VIEW_BANNER -> {
                    times.loadAdAddViewBannerEnd = times.loadAdAddViewBannerEnd ?: time
                    times.logDuration(AdRenderEvent.LOAD_AD_ADD_VIEW_BANNER, placementId, transactionId)
                }
                AdRenderEvent.LOAD_NATIVE_AD_ADD_VIEW_NATIVE -> {
                    times.loadNativeAdAddViewNativeEnd = times.loadNativeAdAddViewNativeEnd ?: time
                    times.logDuration(AdRenderEvent.LOAD_NATIVE_AD_ADD_VIEW_NATIVE, placementId, transactionId)
                }
                AdRenderEvent.AMAZON_BANNER_NETWORK -> {
                    times.amazonBannerEnd = times.amazonBannerEnd ?: time
                    times.logDuration(AdRenderEvent.AMAZON_BANNER_NETWORK, placementId, transactionId)
                }
                AdRenderEvent.GAM_BANNER_NETWORK -> {
                    times.gamBannerEnd = times.gamBannerEnd ?: time
                    times.logDuration(AdRenderEvent.GAM_BANNER_NETWORK, placementId, transactionId)
                }
                AdRenderEvent.GAM_NATIVE_NETWORK -> {
                    times.gamNativeEnd = times.gamNativeEnd ?: time
                    times.logDuration(AdRenderEvent.GAM_NATIVE_NETWORK, placementId, transactionId)
                }
                AdRenderEvent.APPLOVIN_BANNER_NETWORK -> {
                    times.applovinBannerEnd = times.applovinBannerEnd ?: time
                    times.logDuration(AdRenderEvent.APPLOVIN_BANNER_NETWORK, placementId, transactionId)
                }
                AdRenderEvent.APPLOVIN_NATIVE_NETWORK -> {
                    times.applovinNativeEnd = times.applovinNativeEnd ?: time
                    times.logDuration(AdRenderEvent.APPLOVIN_NATIVE_NETWORK, placementId, transactionId)
                }
            }
        }
    }

    /** Marks a per-network series as done. */
    fun markNetworkDone(type: AdRenderEvent) {
        // Only the five per-network types set a flag, and any other type is ignored.
        when (type) {
            AdRenderEvent.AMAZON_BANNER_NETWORK -> times.amazonBannerDone = true
            AdRenderEvent.GAM_BANNER_NETWORK -> times.gamBannerDone = true
            AdRenderEvent.GAM_NATIVE_NETWORK -> times.gamNativeDone = true
            AdRenderEvent.APPLOVIN_BANNER_NETWORK -> times.applovinBannerDone = true
            AdRenderEvent.APPLOVIN_NATIVE_NETWORK -> times.applovinNativeDone = true
            else -> {}
        }
    }

    /**
     * Reports whether pending holds at least one entry.
     */
    fun hasPending(): Boolean {
        return pending.size > 0
    }
}
