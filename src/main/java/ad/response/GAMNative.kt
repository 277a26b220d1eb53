/*
 * A delivery response with the same seven properties as GAMBanner that also holds an NSdkAd, and
 * as a data class it compares by all of them.
 */
package ad.response

import app.nativead.EventTracker
import app.nativead.NSdkAd

data class GAMNative(
    override val transactionId: String,
    val requestId: String,
    val status: Int,
    override val deliverySetId: Int,
    override val traces: List<EventTracker>?,
    override val error: String?,
    val ad: NSdkAd
) : AdDeliveryResponse()
