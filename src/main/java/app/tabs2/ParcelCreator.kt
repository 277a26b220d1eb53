package app.tabs2

import android.os.Parcel
import android.os.Parcelable
import app.ranking.GenreCategory
import app.ranking.PickupCategory
import app.ranking.ProcessedTab
import app.ranking.RegionCategory
import app.ranking.UpdateProcessedTabs

// Shared creator for many parcelable types; kind selects which type is read or allocated.
class ParcelCreator(
    val kind: Int
): Parcelable.Creator<Any> {
    /**
     * kind picks the branch. Each branch must read fields in the order the matching type writes
     * them.
     */
    override fun createFromParcel(parcel: Parcel): Any = when(kind) {
        0 -> RegionId(parcel.readString())
        1 -> TabId(parcel.readString()!!)
        // Kinds 2..17 and 23..28 were library types merged here by R8; those classes keep their
        // own CREATOR in the libraries, so only the app's kinds are read here.
        // The id is read inline through its CREATOR, with no presence marker, so it is never null.
        // The string that follows must not be null.
        18 -> GenreCategory(
            CategoryId.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
        )
        19 -> PickupCategory(
            CategoryId.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
        )
        // The two ints are read as flags, and only zero means false.
        20 -> ProcessedTab(
            TabId.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        21 -> RegionCategory(
            CategoryId.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
        )
        22 -> UpdateProcessedTabs(
            List(parcel.readInt()) {
                ProcessedTab.CREATOR.createFromParcel(parcel)
            },
            List(parcel.readInt()) {
                ProcessedTab.CREATOR.createFromParcel(parcel)
            }
        )
        else -> throw IllegalArgumentException("kind $kind")
    }

    /**
     * The kinds must mirror createFromParcel. Every slot starts as null.
     */
    override fun newArray(size: Int): Array<out Any?> = when(kind) {
        0 -> arrayOfNulls<RegionId>(size)
        1 -> arrayOfNulls<TabId>(size)
        18-> arrayOfNulls<GenreCategory>(size)
        19-> arrayOfNulls<PickupCategory>(size)
        20-> arrayOfNulls<ProcessedTab>(size)
        21-> arrayOfNulls<RegionCategory>(size)
        22-> arrayOfNulls<UpdateProcessedTabs>(size)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
