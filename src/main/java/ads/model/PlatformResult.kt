/*
 * Carries three nullable APS request parameters as a plain class with hand-written equals,
 * hashCode and toString.
 */
package ads.model

class PlatformResult(
    /** APS リクエストのパラメータ */
    val amznB: String?,
    /** APS リクエストのパラメータ */
    val amznH: String?,
    /** APS リクエストのパラメータ */
    val amznSlots: String?
) {
    override fun toString(): String {
        return "PlatformResult(amzn_b=$amznB, amzn_h=$amznH, amznslots=$amznSlots)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformResult) return false
        if (amznB != other.amznB) return false
        if (amznH != other.amznH) return false
        if (amznSlots != other.amznSlots) return false
        return true
    }

    /**
     * A null field counts as 0, so an instance whose three fields are all null hashes to 0 (31 * 0
     * + 0 at each step).
     */
    override fun hashCode(): Int {
        var result = amznB?.hashCode() ?: 0
        result = 31 * result + (amznH?.hashCode() ?: 0)
        result = 31 * result + (amznSlots?.hashCode() ?: 0)
        return result
    }
}
