/*
 * Data-class key pairing a work spec id with a generation; equality compares both fields.
 */
package app.database.queries

data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int
) {

}
