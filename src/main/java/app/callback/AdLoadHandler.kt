package app.callback

/**
 * The handler an ad request reports to: (context, the loaded ad's renderer or null, the error or null).
 * The request task calls it as the three-argument callback it is.
 */
typealias AdLoadHandler = (Any?, Any?, Any?) -> Any?
