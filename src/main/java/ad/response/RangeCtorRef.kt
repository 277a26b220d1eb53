package ad.response

/**
 * Function reference to the ResponseWithPlacementParser constructor; each call builds a new
 * parser.
 */
val RangeCtorRef = ::ResponseWithPlacementParser
