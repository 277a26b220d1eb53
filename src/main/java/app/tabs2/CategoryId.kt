/*
 * Parcelable category identifier whose flags come from id prefixes, with shared constants for
 * fixed categories.
 */
package app.tabs2

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

@Stable
data class CategoryId(val id: String) : Parcelable {

    /**
     * Computed once at construction; for example, genre_top from GENRE_TOP is a genre, while
     * timeline is not.
     */
    val isGenre: Boolean = id.startsWith(GENRE_PREFIX)

    val isRanking: Boolean = id.startsWith(RANKING_PREFIX)

    /**
     * Only id is written; CREATOR reads it back, and a null string there throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(id) }
    override fun describeContents(): Int = 0

    companion object {

        private const val GENRE_PREFIX = "genre_"

        private const val RANKING_PREFIX = "ranking_v2_"

        val GENRE_TOP = CategoryId("${GENRE_PREFIX}top")

        val TIMELINE = CategoryId("timeline")

        val FOLLOW = CategoryId("follow")

        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryId> {
            override fun createFromParcel(parcel: Parcel) = CategoryId(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<CategoryId>(size)
        }
    }
}
