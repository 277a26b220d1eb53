package app.ranking

import android.os.Parcel
import android.os.Parcelable
import app.tabs2.CategoryId
import app.tabs2.ParcelCreator

/**
 * A pick-up category of the media list.
 */
data class PickupCategory(
    val id: CategoryId,
    val name: String
) : Parcelable {

    // Written in the order ParcelCreator kind 19 reads.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        id.writeToParcel(dest, flags)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PickupCategory> = ParcelCreator(19) as Parcelable.Creator<PickupCategory>
    }
}
