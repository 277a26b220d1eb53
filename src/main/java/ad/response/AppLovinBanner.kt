package ad.response

import app.nativead.EventTracker
import app.nativead.NSdkAd

/**
 * for AppLovin banners
 */
data class AppLovinBanner(
    override val transactionId: String,
    val requestId: String,
    val status: Int,
    override val deliverySetId: Int,
    override val traces: List<EventTracker>?,
    override val error: String?,

    val ad: NSdkAd,

    ) : AdDeliveryResponse()
