/*
 * Builds a KeyDimensionsParser for a JSON object, and the shared PARSER creates each entry of
 * "event" lists.
 */
package ad.response

import org.json.JSONObject

internal class EventFactory: Function1<JSONObject, KeyDimensionsParser> {
    override fun invoke(p1: JSONObject): KeyDimensionsParser {
        return KeyDimensionsParser(p1)
    }

    companion object {
        val PARSER = EventFactory()
    }
}
