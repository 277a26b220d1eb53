package ad.response

import app.nativead.EventTracker
import app.nativead.NSdkAd

/**
 * For AppLovin natives
 */
data class AppLovinNative(
    override val transactionId: String,
    val requestId: String,
    val status: Int,
    override val deliverySetId: Int,
    override val traces: List<EventTracker>?,
    override val error: String?,

    val ad: NSdkAd,

    ) : AdDeliveryResponse()
