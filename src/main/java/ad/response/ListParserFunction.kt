/*
 * Exposes the ListResponseParser constructor as a function value taking a JSONObject.
 */
package ad.response

val ListParserFunction = ::ListResponseParser
