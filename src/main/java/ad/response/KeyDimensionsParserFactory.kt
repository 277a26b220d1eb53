/*
 * Function object returning a new KeyDimensionsParser for each given JSONObject.
 */
package ad.response

import org.json.JSONObject

object KeyDimensionsParserFactory : (JSONObject) -> KeyDimensionsParser {
    override fun invoke(jsonObject: JSONObject): KeyDimensionsParser {
        return KeyDimensionsParser(jsonObject)
    }
}
