// Stand-in for the Allox SDK's ad renderer (ad SDK render engine, not rebuilt): it renders no ad, so it holds no view content and clear() only drops its state.
package ads.nativelayout

import ads.timing.ResponseTimeTracker
import android.content.Context
import android.view.View
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import com.google.android.gms.internal.ads.DeliveredAd

/**
 * The renderer an ad cache entry keeps next to its view. No ad is ever rendered, so there is
 * nothing registered to release beyond its own lists.
 */
class AdRenderer() {

    /** The renderer of a delivered [ad] (the stand-in interactor delivers none). */
    constructor(ad: DeliveredAd, requestContext: ResponseTimeTracker) : this()

    /** Transaction IDs of rendered media; none, as nothing is rendered. */
    val transactionIds = ArrayList<Long>()

    /** Whether the ad came through Facebook's network; no network delivers one here. */
    val isPlatformFacebook = false

    /** Renders the delivered ad into a view: no ad is delivered, so rendering fails. */
    fun renderAd(context: Context): Pair<View, Any?> = throw ALXException(message = "no ad to render")

    /** Releases what rendering registered: here only this renderer's own state. */
    fun clear() {
        transactionIds.clear()
    }
}
