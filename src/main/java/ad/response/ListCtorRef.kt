/*
 * Exposes the ListOnlyParser constructor as a public factory function taking a JSONObject.
 */
package ad.response

val ListCtorRef = ::ListOnlyParser
