/*
 * Maps start to assetId, end to required and range to link in a new LinkAsset. Each field must be
 * set before parse, or its !! throws NullPointerException.
 */
package ad.response

import app.nativead.Link
import app.nativead.LinkAsset
import org.json.JSONObject
import parser.JsonParser

internal class RangeParser(override val json: JSONObject) : JsonParser {

    var start: Int? = null

    var end: Int? = null

    var range: Link? = null

    override fun parse(): Any {
        val start = start!!
        val end = end!!
        val range = range!!
        return LinkAsset(assetId = start, required = end, link = range)
    }

}
