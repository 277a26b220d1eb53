package app.ranking

import android.os.Parcel
import android.os.Parcelable
import app.tabs2.ParcelCreator
import app.tabs2.TabId

/**
 * A tab the server added or removed, with whether its dialog is still to be shown. The stored
 * row is news.store.ProcessedTab.
 */
data class ProcessedTab(
    val tabId: TabId,
    val tabName: String,
    val showAddDialog: Boolean,
    val showDeleteDialog: Boolean
) : Parcelable {

    // Written in the order ParcelCreator kind 20 reads.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        tabId.writeToParcel(dest, flags)
        dest.writeString(tabName)
        dest.writeInt(if (showAddDialog) 1 else 0)
        dest.writeInt(if (showDeleteDialog) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessedTab> = ParcelCreator(20) as Parcelable.Creator<ProcessedTab>
    }
}
