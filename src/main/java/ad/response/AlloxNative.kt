package ad.response

import app.nativead.EventTracker
import app.nativead.NativeDisplayAd
import app.nativead.PlacementInfo

/**
 * For ALLOX natives
 */
data class AlloxNative(
    override val transactionId: String,
    val requestId: String,
    val status: Int,
    override val deliverySetId: Int,
    override val traces: List<EventTracker>?,
    override val error: String?,

    val placement_info: PlacementInfo?,
    val ad: NativeDisplayAd,

    ) : AdDeliveryResponse()
