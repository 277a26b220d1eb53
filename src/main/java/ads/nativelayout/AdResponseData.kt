/*
 * Immutable holder for the display type, platform and optional extra string returned with a
 * rendered view. equals and hashCode cover all three fields, and toString prints the name
 * ALXResponseData.
 */
package ads.nativelayout

class AdResponseData {
    val displayAdType: String
    val displayAdPlatform: String
    val displayAdOthers: String?

    constructor(displayAdType: String, displayAdPlatform: String, displayAdOthers: String?) {
        this.displayAdType = displayAdType
        this.displayAdPlatform = displayAdPlatform
        this.displayAdOthers = displayAdOthers
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdResponseData) return false

        if (displayAdType != other.displayAdType) return false
        if (displayAdPlatform != other.displayAdPlatform) return false
        if (displayAdOthers != other.displayAdOthers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayAdType.hashCode()
        result = 31 * result + displayAdPlatform.hashCode()
        // Usual 31-multiplier fold; a null displayAdOthers adds 0, the same as a string whose hash
        // is 0.
        result = 31 * result + (displayAdOthers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ALXResponseData(displayAdType=$displayAdType, displayAdPlatform=$displayAdPlatform, displayAdOthers=$displayAdOthers)"
    }
}
