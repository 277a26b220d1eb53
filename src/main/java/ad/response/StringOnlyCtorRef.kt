/*
 * Exposes the StringOnlyParser constructor as a public factory function taking a JSONObject.
 */
package ad.response

val StringOnlyCtorRef = ::StringOnlyParser
