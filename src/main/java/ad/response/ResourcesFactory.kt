/*
 * Builds a ListOnlyParser for a JSON object, and PARSER is a single shared instance.
 */
package ad.response

import org.json.JSONObject

internal class ResourcesFactory: Function1<JSONObject, ListOnlyParser> {
    override fun invoke(p1: JSONObject): ListOnlyParser {
        return ListOnlyParser(p1)
    }

    companion object {
        val PARSER = ResourcesFactory()
    }
}
