/*
 * Module-internal function object returning a new PlatformParser for each JSONObject.
 */
package ad.response

import org.json.JSONObject

internal object PlatformParserFactory : (JSONObject) -> PlatformParser {
    override fun invoke(jsonObject: JSONObject): PlatformParser {
        return PlatformParser(jsonObject)
    }
}
