package app.settings3

import com.google.android.gms.internal.measurement.y3_2

/**
 * The version string is stored as given and compared as text, so "10" and "010" are different
 * settings. userPropertyName() is "install_app_version_code".
 */
class FirstInstallAppVersion(version: String) : y3_2() {

    val version: String
    val value: String

    override fun userPropertyName(): String = "install_app_version_code"

    override fun userPropertyValue(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FirstInstallAppVersion) {
            return false
        }

        return version == other.version
    }

    override fun hashCode(): Int = version.hashCode()

    override fun toString(): String {
        return "FirstInstallAppVersion(version=$version)"
    }

    init {
        this.version = version
        this.value = version
    }
}
