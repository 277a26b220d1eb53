package app.settings3

import com.google.android.gms.internal.measurement.y3_2

/**
 * userPropertyName() gives the fixed key "adid_permission", and userPropertyValue() returns the
 * constructor string unchanged. Equality and hash use rawValue alone, which always equals value.
 */
class AdIdPermissionSetting(rawValue: String) : y3_2() {

    val rawValue: String
    val value: String

    override fun userPropertyName(): String = "adid_permission"

    override fun userPropertyValue(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AdIdPermissionSetting) {
            return false
        }

        return rawValue == other.rawValue
    }

    override fun hashCode(): Int = rawValue.hashCode()

    override fun toString(): String {
        return "AdIdPermissionSetting(rawValue=$rawValue)"
    }

    init {
        this.rawValue = rawValue
        this.value = rawValue
    }
}
