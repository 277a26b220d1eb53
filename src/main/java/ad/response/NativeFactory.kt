/*
 * Builds a PairListParser from a JSON object, and PARSER is the shared instance used for "native"
 * objects.
 */
package ad.response

import org.json.JSONObject

internal class NativeFactory: Function1<JSONObject, PairListParser> {
    override fun invoke(p1: JSONObject): PairListParser {
        return PairListParser(p1)
    }

    companion object {
        val PARSER = NativeFactory()
    }
}
