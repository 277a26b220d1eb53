package app.settings3

import com.google.android.gms.internal.measurement.y3_2

/**
 * userPropertyName() returns "horoscope_autosync", and userPropertyValue() returns the constructor
 * string unchanged. equals and hashCode compare rawValue only, matching value exactly.
 */
class FortuneAutoSyncSetting(rawValue: String) : y3_2() {

    val rawValue: String
    val value: String

    override fun userPropertyName(): String = "horoscope_autosync"

    override fun userPropertyValue(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FortuneAutoSyncSetting) {
            return false
        }

        return rawValue == other.rawValue
    }

    override fun hashCode(): Int = rawValue.hashCode()

    override fun toString(): String {
        return "FortuneAutoSyncSetting(rawValue=$rawValue)"
    }

    init {
        this.rawValue = rawValue
        this.value = rawValue
    }
}
