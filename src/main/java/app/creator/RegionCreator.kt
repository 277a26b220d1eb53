/*
 * Rebuilds four kinds of region objects from a Parcel and allocates arrays for them, with kind
 * choosing the type in both methods. Kinds 8, 9 and 10 name their types, and any other value
 * yields PrefectureRegion.
 */
package app.creator

import android.os.Parcel
import android.os.Parcelable
import app.region2.AlphabeticalBarRegion
import app.region2.AreaRegion
import app.region2.CityRegion
import app.region2.PrefectureRegion

// Shared creator for the region parcelables; kind selects which type is read, in each type's write order.
class RegionCreator<T>(
    val kind: Int
) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Reads six strings where the other kinds read seven; the second and fifth use !!, so a
        // null at either position throws NullPointerException.
        8 -> AlphabeticalBarRegion(parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString())
        9 -> AreaRegion(parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString())
        // Unlike kind 9 and the fallback, this kind also requires the seventh string to be
        // non-null.
        10 -> CityRegion(parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        else -> PrefectureRegion(parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString())
    } as T

    /**
     * This when must map kinds the same way as createFromParcel, so each array's element type
     * matches the objects that kind creates.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        8 -> arrayOfNulls<AlphabeticalBarRegion>(size)
        9 -> arrayOfNulls<AreaRegion>(size)
        10 -> arrayOfNulls<CityRegion>(size)
        else -> arrayOfNulls<PrefectureRegion>(size)
    } as Array<T>
}
