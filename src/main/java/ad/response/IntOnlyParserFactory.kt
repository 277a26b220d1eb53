/*
 * Function object returning a new IntOnlyParser for each given JSONObject.
 */
package ad.response

import org.json.JSONObject

object IntOnlyParserFactory : (JSONObject) -> IntOnlyParser {
    override fun invoke(jsonObject: JSONObject): IntOnlyParser {
        return IntOnlyParser(jsonObject)
    }
}
