/*
 * Checks that the ranking tab types survive Android `Parcel` serialization unchanged. `roundTrip`
 * writes a value into a fresh parcel, rewinds it, reads the value back and always recycles the
 * parcel. The dialog case goes through a whole `Bundle`, just as fragment arguments would.
 */
package app.ranking

import android.os.Bundle
import android.os.Parcel
import app.tabs2.CategoryId
import app.tabs2.TabId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The "tabs were updated" dialog gets its tabs as a parcelable argument; they must come back whole. */
@RunWith(RobolectricTestRunner::class)
class UpdateProcessedTabsParcelTest {

    /**
     * The parcel is recycled in `finally`, so a throwing reader still returns it to the pool.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            // Writing leaves the position at the end, so without rewinding, `read` would see no
            // data.
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun addedAndRemovedTabsSurviveTheDialogArguments() {
        val tabs = UpdateProcessedTabs(
            addTabs = listOf(ProcessedTab(TabId("feature_spring"), "春特集", showAddDialog = true, showDeleteDialog = false)),
            removeTabs = listOf(
                ProcessedTab(TabId("feature_winter"), "冬特集", showAddDialog = false, showDeleteDialog = true),
                ProcessedTab(TabId("keyword_news"), "ニュース", showAddDialog = false, showDeleteDialog = false),
            ),
        )
        val args = Bundle().apply { putParcelable("key_update_processed_tabs", tabs) }
        val back = roundTrip({ args.writeToParcel(it, 0) }, { Bundle.CREATOR.createFromParcel(it) })
        // An unparcelled `Bundle` needs a class loader that can find `UpdateProcessedTabs` before
        // `getParcelable` can rebuild it.
        back.classLoader = UpdateProcessedTabs::class.java.classLoader
        @Suppress("DEPRECATION")
        assertEquals(tabs, back.getParcelable<UpdateProcessedTabs>("key_update_processed_tabs"))
    }

    @Test
    fun categoriesKeepIdAndName() {
        val genre = GenreCategory(CategoryId("genre_sports"), "スポーツ")
        // `assertEquals` here relies on the category types' `equals` comparing both the id and the
        // name.
        assertEquals(genre, roundTrip({ genre.writeToParcel(it, 0) }, { GenreCategory.CREATOR.createFromParcel(it) }))
        val region = RegionCategory(CategoryId("region_13"), "東京")
        assertEquals(region, roundTrip({ region.writeToParcel(it, 0) }, { RegionCategory.CREATOR.createFromParcel(it) }))
    }
}
