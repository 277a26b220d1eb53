/*
 * Pairs a term's parsed milliseconds with its eight-character date prefix.
 */
package app.mission2

data class MissionTime(
    val timeMs: Long,
    val dateStr: String,
)
