package app.ranking

import android.os.Parcel
import android.os.Parcelable
import app.tabs2.ParcelCreator

/**
 * The tabs added and removed by a tab update, shown by the "tabs were updated" dialog.
 */
data class UpdateProcessedTabs(
    val addTabs: List<ProcessedTab>,
    val removeTabs: List<ProcessedTab>
) : Parcelable {

    // Written in the order ParcelCreator kind 22 reads.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(addTabs.size)
        addTabs.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(removeTabs.size)
        removeTabs.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateProcessedTabs> = ParcelCreator(22) as Parcelable.Creator<UpdateProcessedTabs>
    }
}
