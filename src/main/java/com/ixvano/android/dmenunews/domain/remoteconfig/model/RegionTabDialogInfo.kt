/*
 * Holds a flag and an optional count decoded by kotlinx.serialization; both have defaults, so
 * either key may be missing from the input.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.Serializable

@Serializable
internal class RegionTabDialogInfo(
    @JvmField val view: Boolean = false,
    @JvmField val count: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionTabDialogInfo) return false

        if (view != other.view) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        // A null count hashes as 0, the same hash as a count of 0.
        result = 31 * result + (count?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RegionTabDialogInfo(view=$view, count=$count)"
    }
}
