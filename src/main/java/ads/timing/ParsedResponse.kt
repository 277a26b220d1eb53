package ads.timing

import org.json.JSONObject

/**
 * One object of an Allox delivery response: the parse blocks fill the fields from jsonObject,
 * then build() makes the value or fails when a required field is missing.
 */
interface ParsedResponse {
    val jsonObject: JSONObject

    fun build(): Any
}
