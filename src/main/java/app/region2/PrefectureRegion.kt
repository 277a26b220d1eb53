/*
 * Stores a region record of seven strings with optional id, action, url and kana, and serializes
 * it to a Parcel in declaration order. It extends BaseRegion directly rather than AbstractRegion,
 * so a reference typed as AbstractRegion cannot hold it. equals, hashCode and toString all walk
 * the same seven fields.
 */
package app.region2

import android.os.Parcel
import android.os.Parcelable
import app.creator.RegionCreator
import app.tabs2.RegionId

class PrefectureRegion(val regionId: String?, val type: String, val action: String?, val url: String?, val title: String, val titleShort: String, val kana: String?) : BaseRegion(type, title), Parcelable {

    /**
     * The reading side matches fields by write order alone, so this sequence must stay in step
     * with the CREATOR.
     */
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
        if (other !is PrefectureRegion) return false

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
     * Instances that are equal under equals produce identical hashes, because every compared field
     * is folded here, with null optionals adding 0.
     */
    override fun hashCode(): Int {
        var result = regionId?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + titleShort.hashCode()
        result = 31 * result + (kana?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrefectureRegion(id=${RegionId(regionId)}, type=$type, action=$action, url=$url, title=$title, titleShort=$titleShort, kana=$kana)"
    }

    companion object {
        // Shared creator; the index selects the region type it reads
        @JvmField
        val CREATOR: Parcelable.Creator<PrefectureRegion> = RegionCreator(11)
    }
}
