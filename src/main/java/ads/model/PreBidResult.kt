/*
 * Bundles a pre-bid outcome: server extensions, whether an ad exists, an optional cpm string and
 * the APS platform result, plus the fixed values pf and cpmType.
 */
package ads.model

data class PreBidResult(
    val serverExts: ServerExts,
    /** 広告の存在可否 */
    val hasAd: Boolean,
    /** APS プレビッドの単価の TypeID */
    val cpm: String?,
    val platformResult: PlatformResult
) {
    /** プロトコルバージョン */
    val pf: Int = 7
    /** cpm type ID */
    val cpmType: Int = 4

    /**
     * The text uses snake_case keys such as server_exts and has_ad instead of the property names.
     */
    override fun toString(): String {
        return "PreBidResult(pf=$pf, server_exts=$serverExts, has_ad=$hasAd, cpm_type=$cpmType, cpm=$cpm, platform_result=$platformResult)"
    }

    /**
     * pf and cpmType are the same in every instance, so they never make two instances unequal;
     * only the four constructor values decide.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreBidResult) return false
        if (pf != other.pf) return false
        if (serverExts != other.serverExts) return false
        if (hasAd != other.hasAd) return false
        if (cpmType != other.cpmType) return false
        if (cpm != other.cpm) return false
        if (platformResult != other.platformResult) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pf.hashCode()
        result = 31 * result + serverExts.hashCode()
        result = 31 * result + hasAd.hashCode()
        result = 31 * result + cpmType.hashCode()
        // A null cpm adds 0 to the hash.
        result = 31 * result + (cpm?.hashCode() ?: 0)
        result = 31 * result + platformResult.hashCode()
        return result
    }
}
