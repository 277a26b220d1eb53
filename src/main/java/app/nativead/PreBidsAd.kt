/*
 * An Ad made of a list of PreBid entries plus optional AdExt data. Equality needs the same entries
 * in the same order and an equal ext.
 */
package app.nativead

/**
 * Pre-bids Ad
 * [preBids]: 预竞价列表
 * [ext]: 广告扩展数据
 * */
class PreBidsAd(val preBids: List<PreBid>, override val ext: AdExt?) : Ad() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is PreBidsAd) return false

        if (preBids != other.preBids)
            return false
        if (ext != other.ext)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = preBids.hashCode()
        // An empty preBids list hashes as 1, so with a null ext the result is 31*1+0 = 31.
        result = 31 * result + (ext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NPreBidsAd(pre_bids=$preBids, ext=$ext)"
    }
}
