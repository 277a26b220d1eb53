/*
 * Exposes the PlacementResponseParser constructor as a function value taking a JSONObject.
 */
package ad.response

val PlacementParserFunction = ::PlacementResponseParser
