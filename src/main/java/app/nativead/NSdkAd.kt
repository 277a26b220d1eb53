/*
 * Pairs an SDK request with optional ext data as an ad; equality requires both to match, and a
 * null ext contributes zero to the hash.
 */
package app.nativead

class NSdkAd(
    val sdk: SdkRequest,
    /**
     * May be null when the ad was built without ext.
     */
    override val ext: AdExt?
) : Ad() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NSdkAd) return false

        if (sdk != other.sdk) return false
        // Two null exts compare equal.
        if (ext != other.ext) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sdk.hashCode()
        result = 31 * result + (ext?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "NSdkAd(sdk=$sdk, ext=$ext)"
    }
}
