/*
 * Holds one banner ad delivery result: transaction and request ids, status, delivery set id,
 * traces, error text, optional placement info and the BannerDisplayAd. It gives these fields
 * value-style toString, equals and hashCode. equals and hashCode visit the same eight fields in
 * the same order.
 */
package ad.response

import app.nativead.BannerDisplayAd
import app.nativead.PlacementInfo

class BannerResult(
    override val transactionId: String,
    private val requestId: String,
    private val status: Int,
    override val deliverySetId: Int,
    override val traces: List<String>?,
    override val error: String?,
    val placementInfo: PlacementInfo?,
    val ad: BannerDisplayAd
) : AdDeliveryResponse() {

    override fun toString(): String {
        // Prints under the label AlloxBanner and shows placementInfo under the key placement_info.
        return "AlloxBanner(transactionId=$transactionId, requestId=$requestId, status=$status, deliverySetId=$deliverySetId, traces=$traces, error=$error, placement_info=$placementInfo, ad=$ad)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerResult) return false
        if (transactionId != other.transactionId) return false
        if (requestId != other.requestId) return false
        if (status != other.status) return false
        if (deliverySetId != other.deliverySetId) return false
        if (traces != other.traces) return false
        if (error != other.error) return false
        if (placementInfo != other.placementInfo) return false
        if (ad != other.ad) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transactionId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + status
        result = 31 * result + deliverySetId
        result = 31 * result + (traces?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        // Only placementId feeds the hash, while equals compares the whole placementInfo; a null
        // placementInfo or placementId adds 0.
        result = 31 * result + (placementInfo?.placementId?.hashCode() ?: 0)
        result = 31 * result + ad.hashCode()
        return result
    }
}
