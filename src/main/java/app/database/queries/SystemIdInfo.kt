/*
 * Immutable record linking a work spec id and its generation to a system id.
 */
package app.database.queries

data class SystemIdInfo(val workSpecId: String, val generation: Int, val systemId: Int)
