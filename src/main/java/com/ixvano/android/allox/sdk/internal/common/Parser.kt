/*
 * Holds only ParseException, an unchecked exception with no message or cause.
 */
package com.ixvano.android.allox.sdk.internal.common

internal object Parser {

  class ParseException : RuntimeException()

}
