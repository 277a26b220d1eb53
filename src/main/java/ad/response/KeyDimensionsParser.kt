/*
 * Builds an EventTracker from key, width and height, which must all be assigned before parse. Any
 * field that is still null makes its !! throw NullPointerException.
 */
package ad.response

import app.nativead.EventTracker
import org.json.JSONObject
import parser.JsonParser

class KeyDimensionsParser(override val json: JSONObject) : JsonParser {

    var key: String? = null

    var width: Int? = null

    var height: Int? = null

    override fun parse(): Any {
        val key = key!!
        val width = width!!
        val height = height!!
        return EventTracker(key, width, height)
    }
}
