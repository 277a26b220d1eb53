/*
 * Builds a StringOnlyParser for a JSON object through the shared PARSER instance.
 */
package ad.response

import org.json.JSONObject

internal class UrlFactory: Function1<JSONObject, StringOnlyParser> {
    override fun invoke(p1: JSONObject): StringOnlyParser {
        return StringOnlyParser(p1)
    }

    companion object {
        val PARSER = UrlFactory()
    }
}
