/*
 * Holds identifiers of the device and app, adds the OS version and model read from Build when
 * constructed, and defines value equality, hashing and a readable string over all eight values.
 */
package ad.response

import android.os.Build

class DeviceInfo(
        val networkType: Int,
        val userAgent: String,
        val adId: String,
        val carrierCode: String,
        val appVersion: String,
        val appId: String
) {

    /**
     * OS version of the device.
     */
    val osVersion = Build.VERSION.RELEASE

    /**
     * Model of the device.
     */
    val model = Build.MODEL

    override fun toString(): String {
        return "Device(UserAgent=$userAgent, Model=$model, OsVersion=$osVersion, OsName=Android, AdId=$adId, " +
                "NetworkType=$networkType, CarrierCode=$carrierCode, AppVersion=$appVersion, AppID=$appId)"
    }

    /**
     * Compares the six constructor values plus model and osVersion, so instances made on the same
     * device differ only in their constructor arguments.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DeviceInfo) return false

        if (this.userAgent != other.userAgent) return false
        if (this.model != other.model) return false
        if (this.osVersion != other.osVersion) return false
        if (this.adId != other.adId) return false
        if (this.networkType != other.networkType) return false
        if (this.carrierCode != other.carrierCode) return false
        if (this.appVersion != other.appVersion) return false
        if (this.appId != other.appId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userAgent.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + osVersion.hashCode()
        // The constant "Android" adds the same term to every instance, so hashCode stays
        // consistent with equals, which does not compare it.
        result = 31 * result + "Android".hashCode()
        result = 31 * result + adId.hashCode()
        // networkType is already an Int, so it is added directly without hashing.
        result = 31 * result + networkType
        result = 31 * result + carrierCode.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + appId.hashCode()
        return result
    }


}
