package app.settings3

import com.google.android.gms.internal.measurement.y3_2

/**
 * rawValue may be null. In that case userPropertyValue() returns null, two null settings compare
 * equal, and hashCode gives 0. userPropertyName() is always "darkmode".
 */
class DarkModeSetting(rawValue: String?) : y3_2() {

    val rawValue: String?
    val value: String?

    override fun userPropertyName(): String = "darkmode"

    override fun userPropertyValue(): String? = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DarkModeSetting) {
            return false
        }

        return rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DarkModeSetting(rawValue=$rawValue)"
    }

    init {
        this.rawValue = rawValue
        this.value = rawValue
    }
}
