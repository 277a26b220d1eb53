/*
 * Holds a module-internal constructor reference to StatusParser, callable as a factory function.
 */
package ad.response

internal val ListOnlyCtorRef = ::StatusParser
