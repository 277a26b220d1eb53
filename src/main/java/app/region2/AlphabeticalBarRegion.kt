/*
 * Holds one region record of six strings and moves it across a Parcel. writeToParcel emits the
 * fields in a fixed order, and the shared CREATOR rebuilds the object from them, so writer and
 * reader must agree on that order. equals and hashCode both cover all six fields, so equal objects
 * always hash alike.
 */
package app.region2

import android.os.Parcel
import android.os.Parcelable
import app.creator.RegionCreator
import app.tabs2.RegionId

class AlphabeticalBarRegion(override val regionId: String?, val type: String, val action: String?, val url: String?, override val title: String, val subTitle: String?) : AbstractRegion(type, title), Parcelable {

    /**
     * Parcel data is read back sequentially, so inserting or reordering a write here shifts every
     * later field on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(regionId)
        parcel.writeString(type)
        parcel.writeString(action)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlphabeticalBarRegion) return false

        if (regionId != other.regionId) return false
        if (type != other.type) return false
        if (action != other.action) return false
        if (url != other.url) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false

        return true
    }

    /**
     * Folds fields by 31 in the order equals compares them. A null optional adds 0 at its step;
     * with all optionals null, only type and title change the result.
     */
    override fun hashCode(): Int {
        var result = regionId?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AlphabeticalBarRegion(id=${RegionId(regionId)}, type=$type, action=$action, url=$url, title=$title, subTitle=$subTitle)"
    }

    companion object {
        // Shared creator; the index selects the region type it reads
        @JvmField
        val CREATOR: Parcelable.Creator<AlphabeticalBarRegion> = RegionCreator(8)
    }
}
