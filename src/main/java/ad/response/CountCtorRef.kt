/*
 * Holds a module-internal constructor reference to ResponseTextParser, callable as a factory
 * function.
 */
package ad.response

internal val CountCtorRef = ::ResponseTextParser
