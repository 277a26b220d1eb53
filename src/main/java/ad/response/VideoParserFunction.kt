/*
 * Exposes the VideoResponseParser constructor as a function value for callers.
 */
package ad.response

val VideoParserFunction = ::VideoResponseParser
