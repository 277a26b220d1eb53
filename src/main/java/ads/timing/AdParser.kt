package ads.timing

import org.json.JSONObject

/**
 * Parser of one ad's content object: holds the json it reads and builds the ad from it.
 */
interface AdParser {
    val json: JSONObject

    fun toAd(): Any
}
