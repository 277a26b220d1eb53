package ad.response

import app.nativead.BannerDisplayAd
import app.nativead.EventTracker

/**
 * For Amazon banners
 */
data class AmazonBanner(
    override val transactionId: String,
    val requestId: String,
    val status: Int,
    override val deliverySetId: Int,
    override val traces: List<EventTracker>?,
    override val error: String?,

    val ad: BannerDisplayAd,

    ) : AdDeliveryResponse()
