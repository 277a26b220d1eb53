/*
 * Builds a PagedListParser for a JSON object, and PARSER is the shared instance passed for
 * "display" objects.
 */
package ad.response

import org.json.JSONObject

internal class DisplayFactory: Function1<JSONObject, PagedListParser> {
    override fun invoke(p1: JSONObject): PagedListParser {
        return PagedListParser(p1)
    }

    companion object {
        val PARSER = DisplayFactory()
    }
}
