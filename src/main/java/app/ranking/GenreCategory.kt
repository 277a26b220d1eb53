package app.ranking

import android.os.Parcel
import android.os.Parcelable
import app.tabs2.CategoryId
import app.tabs2.ParcelCreator

/**
 * A genre (category) that can be added as a tab.
 */
data class GenreCategory(
    val id: CategoryId,
    val name: String
) : Parcelable {

    // Written in the order ParcelCreator kind 18 reads.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        id.writeToParcel(dest, flags)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GenreCategory> = ParcelCreator(18) as Parcelable.Creator<GenreCategory>
    }
}
