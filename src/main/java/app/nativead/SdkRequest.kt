/*
 * Describes a request to an ad SDK by pfId, params, an event list, optional floor prices and an
 * optional timeout; equality checks each field in turn.
 */
package app.nativead

class SdkRequest(
    val pfId: Int,
    val params: Map<String, Any?>,
    val event: List<Any?>,
    val floorPrices: Map<String, Any?>?,
    val timeout: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkRequest) return false

        if (pfId != other.pfId) return false
        // Map and List equality is by content, so requests built from different collection
        // instances holding the same entries are equal.
        if (params != other.params) return false
        if (event != other.event) return false
        if (floorPrices != other.floorPrices) return false
        if (timeout != other.timeout) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded with multiplier 31 in the same order equals checks them, and a null
        // floorPrices or timeout adds zero.
        var result = pfId.hashCode()
        result = 31 * result + params.hashCode()
        result = 31 * result + event.hashCode()
        result = 31 * result + (floorPrices?.hashCode() ?: 0)
        result = 31 * result + (timeout?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "NSdk(pf_id=$pfId, params=$params, event=$event, floor_prices=$floorPrices, timeout=$timeout)"
    }
}
