/*
 * Gathers placement-response fields and builds a PreBid. pf, serverExts and params are required,
 * while timeout may stay null.
 */
package ad.response

import ads.timing.ParsedResponse
import app.nativead.PreBid
import app.nativead.ServerExts
import org.json.JSONObject

class PlacementResponseParser(override val jsonObject: JSONObject) : ParsedResponse {
    var pf: Int? = null
    var serverExts: ServerExts? = null
    var params: Map<String, Any>? = null
    var timeout: Int? = null

    override fun build(): PreBid {
        DeliveryResponse.checkNotNullResponse(pf)
        DeliveryResponse.checkNotNullResponse(serverExts)
        DeliveryResponse.checkNotNullResponse(params)
        // If any required field is still null here, the !! throws NullPointerException.
        return PreBid(pf!!, serverExts!!, params!!, timeout)
    }
}
