package ad.response

/**
 * Function reference to the ResponseTextParser constructor; each call builds a new parser.
 */
val CountCtorRef = ::ResponseTextParser
