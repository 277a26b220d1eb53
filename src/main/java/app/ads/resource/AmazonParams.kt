/*
 * Holds three Amazon string parameters as one immutable, value-compared data object.
 */
package app.ads.resource

data class AmazonParams(val amzn_b: String, val amzn_h: String, val amznslots: String)
