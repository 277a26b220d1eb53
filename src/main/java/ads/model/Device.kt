/*
 * Describes the device by network type and carrier code; the OS name, OS version and model are
 * filled in when the instance is created, and equals, hashCode and toString all use these five
 * values.
 */
package ads.model

import android.os.Build

data class Device(
    /*  Wi-Fi, Mobile Data, Ethernet 等  */
    val networkType: Int,
    /*  MNC Code 通信キャリアの番号  */
    val carrierCode: String
) {
    /*  OS の種類 Android, iOS, Mac, Linux 等  */
    val osName: String = "Android"

    /*  OS の詳細バージョン 9, 10  */
    val osVersion: String = Build.VERSION.RELEASE

    /*  端末の種類 iPhone, Pixel 3a 等 */
    val deviceModel: String = Build.MODEL

    /**
     * The OS fields are read from Build at construction, so two instances made on one device can
     * differ only in networkType or carrierCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Device) return false
        if (networkType != other.networkType) return false
        if (osName != other.osName) return false
        if (osVersion != other.osVersion) return false
        if (carrierCode != other.carrierCode) return false
        if (deviceModel != other.deviceModel) return false
        return true
    }

    /**
     * Folds the five fields in the same order as equals, each step being result = 31 * result +
     * hash.
     */
    override fun hashCode(): Int {
        var result = networkType.hashCode()
        result = 31 * result + osName.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + carrierCode.hashCode()
        result = 31 * result + deviceModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "Device(networkType=$networkType, osName=$osName, osVersion=$osVersion, carrierCode=$carrierCode, deviceModel=$deviceModel)"
    }
}
