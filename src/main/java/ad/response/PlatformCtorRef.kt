/*
 * Exposes the IdResponseParser constructor as a public factory function value.
 */
package ad.response

val PlatformCtorRef = ::IdResponseParser
