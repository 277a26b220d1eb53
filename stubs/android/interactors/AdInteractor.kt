// Stand-in for the Allox SDK's ad request interactor (ad network: the ad server is not to be had): every request ends in no fill.
package interactors

import ads.timing.ResponseTimeTracker
import android.content.Context
import cache.ResponseCache
import com.google.android.gms.internal.ads.DeliveredAd
import com.google.android.gms.internal.measurement.y3_2
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException

/**
 * Set up by the SDK's init task; the ad manager hands each ad request to its presenter.
 */
class AdInteractor(val context: Context, val responseCache: ResponseCache) {

    val adPresenter = AdPresenter()

    class AdPresenter {

        /** Requests the ad for [request]; no ad server answers, so no ad is delivered. */
        fun requestAd(context: Context, request: ResponseTimeTracker, param: y3_2): DeliveredAd {
            throw ALXException(message = "no ad to show (pid:${request.placementId})")
        }
    }
}
