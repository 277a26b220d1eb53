/*
 * Exposes the KeyDimensionsParser constructor as a public factory function taking a JSONObject.
 */
package ad.response

val CountCtorRef2 = ::KeyDimensionsParser
