/*
 * Holds the ad's platform value. Two instances are equal, and hash alike, exactly when their
 * platform values are equal by their own equals.
 */
package app.nativead

/**
 * 广告投放平台
 * */
class AdExt(
    val platform: CodeResult
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdExt) return false
        if (platform != other.platform) return false
        return true
    }

    override fun hashCode(): Int {
        return platform.hashCode()
    }

    override fun toString(): String {
        return "NAdExt(platform=$platform)"
    }
}
