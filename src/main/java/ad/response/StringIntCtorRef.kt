/*
 * Exposes the StringIntParser constructor as a public factory function taking a JSONObject.
 */
package ad.response

val StringIntCtorRef = ::StringIntParser
