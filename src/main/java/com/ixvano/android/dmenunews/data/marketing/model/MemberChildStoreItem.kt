/*
 * Pairs an optional store ID with an optional list of IDs and compares instances by both values.
 */
package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.Serializable

@Serializable
class MemberChildStoreItem(
    val memberStoreId: String? = null,
    val childStoreIdList: List<String>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberChildStoreItem) return false

        if (memberStoreId != other.memberStoreId) return false
        // Lists compare element by element in order, and a null list never equals an empty list.
        if (childStoreIdList != other.childStoreIdList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = memberStoreId?.hashCode() ?: 0
        // An empty list hashes to 1 and null to 0.
        result = 31 * result + (childStoreIdList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MemberChildStoreItem(memberStoreId=$memberStoreId, childStoreIdList=$childStoreIdList)"
    }
}
