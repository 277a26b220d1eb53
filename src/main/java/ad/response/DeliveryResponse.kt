/*
 * Declares the fields every delivery response exposes and the shared helpers: a small string
 * cache, a null check that turns a missing parse result into an ALXException, and a lookup that
 * picks each concrete response's tracker list and keeps the urls of one tracker type.
 */
package ad.response

import android.util.LruCache
import app.nativead.EventTracker
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.FailToParse
import allox.AlloxHelper

/**
 * Base class of all delivery responses.
 */
abstract class DeliveryResponse {

    abstract val transactionId: String

    abstract val error: String?

    abstract val traces: List<*>?

    companion object {

        // Holds at most 2 shl 3 = 16 entries and evicts the least recently used, since LruCache
        // counts each entry as size 1 by default.
        @JvmField
        val cache = LruCache<String, String>(2 shl 3)

        /**
         * checking not null at each response.
         */
        fun checkNotNullResponse(any: Any?) {
            // Non-null input returns with no effect; null is logged and then raised as an
            // ALXException carrying FailToParse.
            if (any == null) {
                AlloxHelper.logError("Fail to parse at response.", null)
                throw ALXException(FailToParse.INSTANCE)
            }
        }

        /**
         * Collects the urls of the response's trackers of the given type.
         */
        fun filterAdsByType(response: DeliveryResponse, type: EventTrackerType): ArrayList<String> {

            val ads = when (response) {
                is AlloxNative -> {
                    response.ad.display.events
                }
                is BannerResult -> {
                    response.ad.display.events
                }
                is BannerVideoResult -> {
                    response.ad.video.events
                }
                is GAMNative -> {
                    // SDK-backed responses expose their trackers through sdk.event, which is cast
                    // to a list of EventTracker.
                    response.ad.sdk.event as List<EventTracker>
                }
                is AppLovinNative -> {
                    response.ad.sdk.event as List<EventTracker>
                }
                is GAMBanner -> {
                    response.ad.sdk.event as List<EventTracker>
                }
                is AppLovinBanner -> {
                    response.ad.sdk.event as List<EventTracker>
                }
                is AmazonBanner -> {
                    response.ad.display.events
                }
                else -> {
                    // Unlisted types, such as AmazonBannerFirst, give an empty list and thus an
                    // empty result.
                    emptyList<EventTracker>()
                }
            }

            return ArrayList<String>().apply {
                // Keeps source order; e.g. trackers (1,a),(2,b),(1,c) with type.code 1 give [a,
                // c], in a new ArrayList on each call.
                for (ad in ads.filter { it.type == type.code }) {
                    this.add(ad.url)
                }
            }

        }
    }

}
