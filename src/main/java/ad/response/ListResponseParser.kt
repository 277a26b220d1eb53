/*
 * Gathers list-response fields and builds an SdkRequest. pfId, params and event are required,
 * while floorPrices and timeout may stay null.
 */
package ad.response

import ads.timing.ParsedResponse
import app.nativead.SdkRequest
import org.json.JSONObject

class ListResponseParser(override val jsonObject: JSONObject) : ParsedResponse {

    var pfId: Int? = null
    var params: Map<String, Any>? = null
    var event: List<Int>? = null
    var floorPrices: Map<String, Any>? = null
    var timeout: Int? = null

    override fun build(): SdkRequest {
        DeliveryResponse.checkNotNullResponse(pfId)
        DeliveryResponse.checkNotNullResponse(params)
        DeliveryResponse.checkNotNullResponse(event)
        // A null required field ends in an exception here at the latest, through !!.
        return SdkRequest(pfId!!, params!!, event!!, floorPrices, timeout)
    }

}
