/*
 * Holds nullable device and connection descriptors for metrics, plus two fixed platform labels.
 * Equality and hashing cover only the five constructor fields. The labels are the same in every
 * instance, so leaving them out changes no result.
 */
package metrics

internal class ApsMetricsDeviceInfo(
    val platformCategory: String?,
    val screenSize: String?,
    val deviceType: String?,
    val connectionType: String?,
    val platformCategoryVersion: String?,
) {
    val platform: String = "android"
    val appCategory: String = "app"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApsMetricsDeviceInfo) return false

        if (platformCategory != other.platformCategory) return false
        if (screenSize != other.screenSize) return false
        if (deviceType != other.deviceType) return false
        if (connectionType != other.connectionType) return false
        if (platformCategoryVersion != other.platformCategoryVersion) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field counts as 0 and is folded in with multiplier 31, so an instance whose
        // fields are all null hashes to 0.
        var result = platformCategory?.hashCode() ?: 0
        result = 31 * result + (screenSize?.hashCode() ?: 0)
        result = 31 * result + (deviceType?.hashCode() ?: 0)
        result = 31 * result + (connectionType?.hashCode() ?: 0)
        result = 31 * result + (platformCategoryVersion?.hashCode() ?: 0)
        return result
    }

    /**
     * Only the five constructor fields are printed; the fixed labels are not.
     */
    override fun toString(): String {
        return "ApsMetricsDeviceInfo(" +
            "platformCategory=$platformCategory, " +
            "screenSize=$screenSize, " +
            "deviceType=$deviceType, " +
            "connectionType=$connectionType, " +
            "platformCategoryVersion=$platformCategoryVersion)"
    }
}
