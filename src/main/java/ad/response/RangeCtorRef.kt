/*
 * Holds a module-internal constructor reference to ResponseWithPlacementParser, callable as a
 * factory function.
 */
package ad.response

internal val RangeCtorRef = ::ResponseWithPlacementParser
