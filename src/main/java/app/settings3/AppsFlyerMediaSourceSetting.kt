package app.settings3

import com.google.android.gms.internal.measurement.y3_2

/**
 * userPropertyName() gives "appsflyer_mediasource", and userPropertyValue() returns the given
 * string as is. Equality and hash depend on rawValue only, which is identical to value.
 */
class AppsFlyerMediaSourceSetting(rawValue: String) : y3_2() {

    val rawValue: String
    val value: String

    override fun userPropertyName(): String = "appsflyer_mediasource"

    override fun userPropertyValue(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppsFlyerMediaSourceSetting) {
            return false
        }

        return rawValue == other.rawValue
    }

    override fun hashCode(): Int = rawValue.hashCode()

    override fun toString(): String {
        return "AppsFlyerMediaSourceSetting(rawValue=$rawValue)"
    }

    init {
        this.rawValue = rawValue
        this.value = rawValue
    }
}
