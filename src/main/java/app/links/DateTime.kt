/*
 * Bundles a display date, weekday and time with elapsed minutes, which C returns.
 */
package app.links

import com.google.android.gms.internal.measurement.h4_2

data class DateTime(
    val minutesPassed: Long,
    val md: String,
    val weekdayWithParens: String,
    val hhmm: String
) : h4_2() {
    override fun C(): Long = minutesPassed
}
