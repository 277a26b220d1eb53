/*
 * Holds an application ID and version plus a fixed SDK version string; equals compares only
 * applicationId and applicationVersion.
 */
package ads.model

data class App(
    /** アプリケーションID */
    val applicationId: String,
    /** アプリバージョン */
    val applicationVersion: String
) {
    /** SDK version */
    val sdkVersion: String = "1.12"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is App) return false
        if (applicationId != other.applicationId) return false
        if (applicationVersion != other.applicationVersion) return false
        return true
    }

    /**
     * sdkVersion is the same constant in every instance, so mixing it into the hash still keeps
     * equal instances at equal hashes.
     */
    override fun hashCode(): Int {
        var result = sdkVersion.hashCode()
        result = 31 * result + applicationId.hashCode()
        result = 31 * result + applicationVersion.hashCode()
        return result
    }

    override fun toString(): String {
        return "App(sdkVersion=$sdkVersion, applicationID=$applicationId, applicationVersion=$applicationVersion)"
    }


}
