/*
 * Wraps a non-null string id and computes prefix flags from it once, at construction. Only the id
 * is parceled; ParcelCreator kind 1 reads it back through the constructor, so the flags are
 * recomputed.
 */
package app.tabs2

import android.os.Parcel
import android.os.Parcelable

data class TabId(val id: String): Parcelable {
    val hasCategoryPrefix: Boolean = CATEGORY_PREFIXES.any { id.startsWith(it) }
    /**
     * Exact match only, so "flash_x" gives false.
     */
    val isFlash = id == "flash"
    val isProvider = id.startsWith("provider_")
    val isKeyword = id.startsWith("keyword_")
    val isFenmetia: Boolean = id.startsWith("fenmetia_")
    val hasRegionPrefix = id.startsWith("region_")
    val isGenre = id.startsWith("genre_")
    /**
     * The prefix sets overlap, so "keyword_x" sets isKeyword, hasCategoryPrefix, hasFeaturePrefix
     * and hasSubsPrefix together.
     */
    val hasFeaturePrefix: Boolean = FEATURE_PREFIXES.any { id.startsWith(it) }
    val hasSubsPrefix: Boolean = SUBS_PREFIXES.any { id.startsWith(it) }

    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(id) }
    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TabId> = ParcelCreator(1) as Parcelable.Creator<TabId>
        val CATEGORY_PREFIXES = arrayOf("keyword_", "region_")
        val SUBS_PREFIXES = arrayOf("fenmetia_", "keyword_", "subs_")
        val FEATURE_PREFIXES = arrayOf("fenmetia_", "keyword_", "region_", "provider_", "subs_", "feature_")
    }
}
