/*
 * Exposes the IdResponseParser constructor as a function value taking a JSONObject.
 */
package ad.response

val CodeParserFunction = ::IdResponseParser
