/*
 * Builds the Intent that opens CityRegionsActivity for one prefecture.
 */
package app.region3

import android.content.Context
import android.content.Intent
import app.tabs2.RegionId
import com.ixvano.android.dmenunews.ui.feature.region.CityRegionsActivity

object CityRegionsIntentFactory {
    @JvmStatic
    fun createCityRegionsIntent(
        context: Context,
        id: String?,
        prefectureRegionTitle: String
    ) = Intent(
        context,
        CityRegionsActivity::class.java
    ).apply {
        // The id is wrapped in RegionId even when it is null, and is stored under
        // prefecture_region_id next to the title.
        putExtra("prefecture_region_id", RegionId(id))
        putExtra("prefecture_region_title", prefectureRegionTitle)
    }

}
