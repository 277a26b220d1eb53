package app.ranking

import android.os.Parcel
import android.os.Parcelable
import app.tabs2.CategoryId
import app.tabs2.ParcelCreator

/**
 * A region category of the local-news lists.
 */
data class RegionCategory(
    val id: CategoryId,
    val name: String
) : Parcelable {

    // Written in the order ParcelCreator kind 21 reads.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        id.writeToParcel(dest, flags)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RegionCategory> = ParcelCreator(21) as Parcelable.Creator<RegionCategory>
    }
}
