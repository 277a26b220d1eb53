package app.fetch

import app.region.RegionApi
import app.region2.AlphabeticalBarRegion
import app.region2.CityRegion
import com.ixvano.android.dmenunews.data.timeline.category.region.model.GetCityListResponse
import com.ixvano.android.dmenunews.data.timeline.category.region.model.GetPrefectureListResponse
import com.ixvano.android.dmenunews.data.timeline.category.region.model.GetRegionListResponse
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RegionRepositoryTest {

    private val header = """{"android":{"flag_service_available":1,"force_update_version":"0"},"current_time":0,
        |"error":{"code":null,"message":null},"flag_dmbs":0,"flag_feature":0,"flag_jalert":0,"tos_version":1}""".trimMargin()

    // area -> prefectures -> cities; the fake API answers each path from this table as JSON
    private val prefectures = mapOf("kanto" to listOf("13" to "東京都", "14" to "神奈川県"), "kinki" to listOf("27" to "大阪府"))
    private val cities = mapOf("13" to listOf("千代田区", "中央区", "港区"), "27" to listOf("大阪市"))
    private val requested = mutableListOf<String>()

    private fun region(id: String, title: String) =
        """{"id":"$id","type":"keyword","action":"tab","url":null,"title":"$title","title_short":"$title","kana":null}"""

    private val api = object : RegionApi {
        override suspend fun getRegionList(): GetRegionListResponse = Json.decodeFromString(
            """{"header":$header,"rows":[${prefectures.keys.joinToString(",") { """{"layout":"regions.layout","data":[${region(it, it)}]}""" }}]}"""
        )

        override suspend fun getPrefectureList(regionId: String): GetPrefectureListResponse = Json.decodeFromString(
            """{"header":$header,"rows":[${prefectures.getValue(regionId).joinToString(",") { """{"layout":"regions.pref.layout","data":[${region(it.first, it.second)}]}""" }}]}"""
        )

        // two cities a page, an alphabet bar before each page
        override suspend fun getCityList(prefectureId: String, page: Int): GetCityListResponse {
            requested += "$prefectureId/$page"
            val all = cities.getValue(prefectureId).chunked(2)
            val rows = listOf("""{"layout":"regions.city.bar.layout","data":[{"type":"bar","title":"p$page"}]}""") +
                all[page - 1].map {
                    """{"layout":"regions.city.layout","data":[{"id":"$prefectureId-$it","type":"keyword","action":"tab","url":null,"title":"$it","title_short":"$it","kana":"k"}]}"""
                }
            val next = if (page < all.size) "${page + 1}" else "null"
            val name = prefectures.values.flatten().first { it.first == prefectureId }.second
            return Json.decodeFromString(
                """{"header":$header,"pref":{"id":"$prefectureId","name":"$name"},"rows":[${rows.joinToString(",")}],
                |"page":{"prev":null,"pres":$page,"next":$next},"count":{"total":0,"limit":2,"offset":0}}""".trimMargin()
            )
        }
    }

    private val repository = RegionRepository(api)

    @Test
    fun regionListsNarrowByParent() = runBlocking {
        assertEquals(listOf("kanto", "kinki"), repository.getRegions().getOrThrow().map { it.regionId })
        assertEquals(listOf("東京都", "神奈川県"), repository.getPrefectures("kanto").getOrThrow().map { it.title })
        assertEquals(listOf("大阪府"), repository.getPrefectures("kinki").getOrThrow().map { it.title })
        val osaka = repository.getCities("27").getOrThrow()
        assertEquals(listOf("大阪府", "p1", "大阪市"), osaka.map { it.title })
    }

    @Test
    fun citiesFollowEveryPageWithThePrefectureFirst() = runBlocking {
        val tokyo = repository.getCities("13").getOrThrow()
        assertEquals(listOf("13/1", "13/2"), requested)
        assertEquals(listOf("東京都", "p1", "千代田区", "中央区", "p2", "港区"), tokyo.map { it.title })
        assertEquals("13", tokyo.first().regionId)
        assertTrue(tokyo[1] is AlphabeticalBarRegion)
        assertEquals("13-港区", (tokyo.last() as CityRegion).regionId)
    }

    @Test
    fun missingParentIdFailsTheResult() = runBlocking {
        assertTrue(repository.getCities(null).isFailure)
        assertTrue(repository.getPrefectures(null).isFailure)
        assertTrue(requested.isEmpty())
    }
}
