/*
 * Carries recommendation history values as they arrive, each possibly null, and converts them into
 * a RecommendHistoryParam with toModel. Equality and hashing work on the raw nullable values. Two
 * instances that differ only by null versus empty or zero are therefore unequal, even though
 * toModel yields matching models.
 */
package ads.source.types

import app.recommend.RecommendHistoryParam

class HistoryParam(
    val optOutUserFlg: String?,
    val mediaId: String?,
    val frameId: String?,
    val termId: String?,
    val abTestId: Int?,
    val recommendOrder: Int?,
    val ruleId: String?,
    val recommendMethodId: Int?,
) {

    /**
     * Replaces every null with a default: strings become empty through orEmpty and numbers become
     * 0. So abTestId = null and abTestId = 0 give the same model value.
     */
    fun toModel() =
        RecommendHistoryParam(
            optOutUserFlg = optOutUserFlg.orEmpty(),
            mediaId = mediaId.orEmpty(),
            frameId = frameId.orEmpty(),
            termId = termId.orEmpty(),
            abTestId = abTestId ?: 0,
            recommendOrder = recommendOrder ?: 0,
            ruleId = ruleId.orEmpty(),
            recommendMethodId = recommendMethodId ?: 0
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryParam) return false

        if (optOutUserFlg != other.optOutUserFlg) return false
        if (mediaId != other.mediaId) return false
        if (frameId != other.frameId) return false
        if (termId != other.termId) return false
        if (abTestId != other.abTestId) return false
        if (recommendOrder != other.recommendOrder) return false
        if (ruleId != other.ruleId) return false
        if (recommendMethodId != other.recommendMethodId) return false

        return true
    }

    /**
     * Null fields add 0, as does an Int of 0, because Int.hashCode is the value itself. That
     * collision is harmless, since equals keeps the two apart.
     */
    override fun hashCode(): Int {
        var result = optOutUserFlg?.hashCode() ?: 0
        result = 31 * result + (mediaId?.hashCode() ?: 0)
        result = 31 * result + (frameId?.hashCode() ?: 0)
        result = 31 * result + (termId?.hashCode() ?: 0)
        result = 31 * result + (abTestId?.hashCode() ?: 0)
        result = 31 * result + (recommendOrder?.hashCode() ?: 0)
        result = 31 * result + (ruleId?.hashCode() ?: 0)
        result = 31 * result + (recommendMethodId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HistoryParam(" +
            "optOutUserFlg=$optOutUserFlg, " +
            "mediaId=$mediaId, " +
            "frameId=$frameId, " +
            "termId=$termId, " +
            "abTestId=$abTestId, " +
            "recommendOrder=$recommendOrder, " +
            "ruleId=$ruleId, " +
            "recommendMethodId=$recommendMethodId" +
            ")"
    }

}
