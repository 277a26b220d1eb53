/*
 * Builds a RangeParser for the given JSON object, and PARSER holds one reusable instance.
 */
package ad.response

import org.json.JSONObject

internal class WrapperFactory: Function1<JSONObject, RangeParser> {
    override fun invoke(p1: JSONObject): RangeParser {
        return RangeParser(p1)
    }

    companion object {
        val PARSER = WrapperFactory()
    }
}
