/*
 * Builds a CodeResponseParser from a JSON object, and the shared PARSER is used when reading a
 * "platform" object.
 */
package ad.response

import org.json.JSONObject

internal class NativeAdFactory: Function1<JSONObject, CodeResponseParser> {
    override fun invoke(p1: JSONObject): CodeResponseParser {
        return CodeResponseParser(p1)
    }

    companion object {
        val PARSER = NativeAdFactory()
    }
}
