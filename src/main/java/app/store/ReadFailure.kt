/*
 * Records a failed read: the thrown exception plus the ReadResult version.
 */
package app.store

import kotlin.Throwable

class ReadFailure(
    version: Int,
    val readException: Throwable,
) : ReadResult<Nothing>(version)
