/*
 * Reports an install date string under the user property "install_date", storing it unchanged as
 * both date and value; equals and hashCode use date alone, so two dates match only as identical
 * text.
 */
package app.settings3

import com.google.android.gms.internal.measurement.y3_2

class FirstInstallDate(date: String) : y3_2() {

    val date: String
    val value: String

    override fun userPropertyName(): String = "install_date"

    override fun userPropertyValue(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FirstInstallDate) {
            return false
        }

        return date == other.date
    }

    override fun hashCode(): Int = date.hashCode()

    override fun toString(): String {
        return "FirstInstallDate(date=$date)"
    }

    init {
        this.date = date
        this.value = date
    }
}
