/*
 * Builds an AdContentParser around the given JSON object, and one shared instance is exposed as
 * PARSER.
 */
package ad.response

import org.json.JSONObject

internal class ParamsFactory: Function1<JSONObject, AdContentParser> {
    override fun invoke(p1: JSONObject): AdContentParser {
        return AdContentParser(p1)
    }

    companion object {
        val PARSER = ParamsFactory()
    }
}
