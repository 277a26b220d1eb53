/*
 * Holds a module-internal constructor reference to ResponseWithListParser, callable as a factory
 * function.
 */
package ad.response

internal val TextCtorRef = ::ResponseWithListParser
