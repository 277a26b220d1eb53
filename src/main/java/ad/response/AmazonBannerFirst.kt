/*
 * Delivery response carrying a PreBidsAd; filterAdsByType has no branch for this type, so it
 * yields no tracker urls for it.
 */
package ad.response

import app.nativead.EventTracker
import app.nativead.PreBidsAd

data class AmazonBannerFirst(
    override val transactionId: String,
    val requestId: String,
    val status: Int,
    override val deliverySetId: Int,
    override val traces: List<EventTracker>?,
    override val error: String?,

    val ad: PreBidsAd,

    ) : AdDeliveryResponse()
