/*
 * Holds a seven-string region record that implements AbstractRegion's regionId and title, and
 * round-trips it through a Parcel. writeToParcel fixes the field order that the shared CREATOR
 * must read back. equals and hashCode cover all seven fields.
 */
package app.region2

import android.os.Parcel
import android.os.Parcelable
import app.creator.RegionCreator
import app.tabs2.RegionId

/**
 * kana is non-null here, unlike AreaRegion and PrefectureRegion, so it is never written as null
 * and hashCode dereferences it directly.
 */
class CityRegion(override val regionId: String?, val type: String, val action: String?, val url: String?, override val title: String, val titleShort: String, val kana: String) : AbstractRegion(type, title), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(regionId)
        parcel.writeString(type)
        parcel.writeString(action)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(titleShort)
        parcel.writeString(kana)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityRegion) return false

        if (regionId != other.regionId) return false
        if (type != other.type) return false
        if (action != other.action) return false
        if (url != other.url) return false
        if (title != other.title) return false
        if (titleShort != other.titleShort) return false
        if (kana != other.kana) return false

        return true
    }

    /**
     * Only regionId, action and url may be null here; each adds 0 at its step, and every other
     * field adds its own hash.
     */
    override fun hashCode(): Int {
        var result = regionId?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + titleShort.hashCode()
        result = 31 * result + kana.hashCode()
        return result
    }

    /**
     * The id is printed through RegionId rather than as the raw string.
     */
    override fun toString(): String {
        return "CityRegion(id=${RegionId(regionId)}, type=$type, action=$action, url=$url, title=$title, titleShort=$titleShort, kana=$kana)"
    }

    companion object {
        // Shared creator; the index selects the region type it reads
        @JvmField
        val CREATOR: Parcelable.Creator<CityRegion> = RegionCreator(10)
    }
}
