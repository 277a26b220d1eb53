package app.settings3

import com.google.android.gms.internal.measurement.y3_2

/**
 * The font size is any string and is not checked. Equality and hash follow rawValue, so equal
 * settings give the same userPropertyValue().
 */
class FontSizeSetting(rawValue: String) : y3_2() {

    val rawValue: String
    val value: String

    override fun userPropertyName(): String = "font_size"

    override fun userPropertyValue(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontSizeSetting) {
            return false
        }

        return rawValue == other.rawValue
    }

    override fun hashCode(): Int = rawValue.hashCode()

    override fun toString(): String {
        return "FontSizeSetting(rawValue=$rawValue)"
    }

    init {
        this.rawValue = rawValue
        this.value = rawValue
    }
}
