package parser

import org.json.JSONObject

/**
 * One part of an Allox ad response: the parse blocks fill the parser's fields from json, then
 * parse() builds the value or fails with FailToParse.
 */
interface JsonParser {
    val json: JSONObject

    fun parse(): Any
}
