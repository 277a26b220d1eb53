/*
 * Nullable string id that parcels itself as one string and is read back by ParcelCreator kind 0.
 */
package app.tabs2

import android.os.Parcel
import android.os.Parcelable

data class RegionId(
    val id: String?
): Parcelable {
    /**
     * A null id is written as null and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(id) }
    override fun describeContents(): Int = 0
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RegionId> = ParcelCreator(0) as Parcelable.Creator<RegionId>
    }
}
