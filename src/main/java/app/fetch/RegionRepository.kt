/*
 * Turns RegionApi responses into region models, wrapping each call in runCatching so thrown errors
 * come back as a failed Result. Areas and prefectures take one request each. Cities are gathered
 * across pages and led by an entry built from the prefecture. Each row contributes only its first
 * data item.
 */
package app.fetch

import app.region.RegionApi
import app.region2.AlphabeticalBarRegion
import app.region2.AreaRegion
import app.region2.AbstractRegion
import app.region2.CityRegion
import app.region2.PrefectureRegion
import app.timeline.region.RegionRow
import com.ixvano.android.dmenunews.data.timeline.category.region.model.GetCityListResponse.Row.CityRegionResponse.Alphabet
import com.ixvano.android.dmenunews.data.timeline.category.region.model.GetCityListResponse.Row.CityRegionResponse.City

class RegionRepository(private val regionApiService: RegionApi) : app.region.RegionRepository {

    /**
     * A row with empty data makes first() throw, which fails the whole result.
     */
    override suspend fun getRegions(): Result<List<AreaRegion>> =
        runCatching {
            regionApiService.getRegionList().rows.map {
                val data = it.data.first()
                AreaRegion(data.id, data.type, data.action, data.url, data.title, data.titleShort, data.kana)
            }
        }

    /**
     * A null prefecture makes the !! below throw before any request, so the call returns a
     * failure.
     */
    override suspend fun getCities(prefecture: String?): Result<List<AbstractRegion>> =
        runCatching {
            val rows = mutableListOf<RegionRow>()
            val result = mutableListOf<AbstractRegion>()
            var page: Int? = 1
            // Fetch page after page until the response reports no next page
            while (page != null) {
                val response = regionApiService.getCityList(prefecture!!, page)
                // Only the first page's pref is used: it becomes a leading CityRegion of type
                // keyword with no action or URL and empty kana.
                if (page == 1) {
                    val data = response.pref
                    result.add(
                        CityRegion(
                            regionId = data.id,
                            type = "keyword",
                            action = null,
                            url = null,
                            title = data.name,
                            titleShort = data.name,
                            kana = "",
                        )
                    )
                }
                rows += response.rows
                // A null next ends the loop; for example, pages 1 and 2 with next null on page 2
                // make exactly two requests.
                page = response.page.next
            }
            // Rows are mapped only after all pages arrive, so the result keeps page order after
            // the prefecture entry; a first item that is neither Alphabet nor City adds nothing.
            rows.forEach { row ->
                when (val data = row.data.first()) {
                    is Alphabet -> result.add(
                        AlphabeticalBarRegion(
                            regionId = data.id,
                            type = data.type,
                            action = data.action,
                            url = data.url,
                            title = data.title,
                            subTitle = data.subTitle,
                        )
                    )

                    is City -> result.add(
                        CityRegion(
                            regionId = data.id,
                            type = data.type,
                            action = data.action,
                            url = data.url,
                            title = data.title,
                            titleShort = data.titleShort,
                            kana = data.kana,
                        )
                    )
                }
            }
            result
        }

    override suspend fun getPrefectures(prefecture: String?): Result<List<PrefectureRegion>> =
        runCatching {
            // Same mapping as getRegions, scoped to one prefecture that must be non-null.
            regionApiService.getPrefectureList(prefecture!!).rows.map {
                val data = it.data.first()
                PrefectureRegion(data.id, data.type, data.action, data.url, data.title, data.titleShort, data.kana)
            }
        }
}
