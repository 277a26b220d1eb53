/*
 * Function object that wraps each given JSONObject in a new GAMAdParser.
 */
package ad.response

import org.json.JSONObject

object GAMAdParserFactory : (JSONObject) -> GAMAdParser {
    override fun invoke(jsonObject: JSONObject): GAMAdParser {
        return GAMAdParser(jsonObject)
    }
}
