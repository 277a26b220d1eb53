/*
 * Holds four optional text values decoded with kotlinx.serialization, each defaulting to null when
 * its key is missing. equals and hashCode read the same four properties in the same order, so
 * instances agreeing on every property compare equal and hash alike.
 */
package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.Serializable

@Serializable
class ActivationDetail(
    val maxContentVer: String? = null,
    val minContentVer: String? = null,
    val operateKind: String? = null,
    val operateJudgeInfo: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationDetail) return false

        if (maxContentVer != other.maxContentVer) return false
        if (minContentVer != other.minContentVer) return false
        if (operateKind != other.operateKind) return false
        if (operateJudgeInfo != other.operateJudgeInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0, so with only operateJudgeInfo set, the result is its hash.
        var result = maxContentVer?.hashCode() ?: 0
        result = 31 * result + (minContentVer?.hashCode() ?: 0)
        result = 31 * result + (operateKind?.hashCode() ?: 0)
        result = 31 * result + (operateJudgeInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivationDetail(maxContentVer=$maxContentVer, minContentVer=$minContentVer, operateKind=$operateKind, operateJudgeInfo=$operateJudgeInfo)"
    }
}
