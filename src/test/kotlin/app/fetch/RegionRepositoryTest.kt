/*
 * Exercises RegionRepository over Retrofit against a BackendServer that is started fresh before
 * each test and stopped after it. repository() builds a new Retrofit from the server's current
 * base URL on every call, so it only works once startBackend has run. Regions narrow from area to
 * prefecture to city, with the parent's id passed down at each step. The city list starts with the
 * prefecture itself and mixes AlphabeticalBarRegion entries among CityRegion entries, which the
 * tests pick out with filterIsInstance or type checks.
 */
package app.fetch

import app.di.network.NetworkModule
import app.region.RegionApi
import app.region2.AlphabeticalBarRegion
import app.region2.CityRegion
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The region calls go through Retrofit to the local backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegionRepositoryTest {

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun repository(): RegionRepository {
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), backend.baseUrl())
        return RegionRepository(retrofit.create(RegionApi::class.java))
    }

    @Test
    fun regionListsNarrowByParent() = runBlocking {
        val repository = repository()
        // Areas are identified by regionId, and those ids are what getPrefectures takes as its
        // parent.
        assertEquals(listOf("region_kanto", "region_kinki"), repository.getRegions().getOrThrow().map { it.regionId })
        assertEquals(listOf("東京都", "神奈川県"), repository.getPrefectures("region_kanto").getOrThrow().map { it.title })
        assertEquals(listOf("大阪府"), repository.getPrefectures("region_kinki").getOrThrow().map { it.title })
        // filterIsInstance drops the alphabet bars, so only the prefecture and its cities remain.
        val osaka = repository.getCities("region_27").getOrThrow().filterIsInstance<CityRegion>()
        assertEquals(listOf("大阪府", "大阪市", "堺市"), osaka.map { it.title })
    }

    @Test
    fun citiesFollowEveryPageWithThePrefectureFirst() = runBlocking {
        // Tokyo has more cities than one server page holds, so the result shows getCities
        // following later pages and joining them in page order.
        val tokyo = repository().getCities("region_13").getOrThrow()
        // 7 cities, 5 a page: the second page is fetched too, its alphabet bars in page order
        assertEquals(
            listOf("東京都", "ち", "千代田区", "中央区", "み", "港区", "し", "新宿区", "は", "八王子市", "し", "品川区", "せ", "世田谷区"),
            tokyo.map { it.title }
        )
        // The first entry is the prefecture itself, carrying the parent id that was passed in.
        assertEquals("region_13", tokyo.first().regionId)
        assertTrue(tokyo[1] is AlphabeticalBarRegion)
        assertEquals("region_13112", (tokyo.last() as CityRegion).regionId)
    }

    @Test
    fun missingParentOrServerGivesFailureNotThrow() = runBlocking {
        val repository = repository()
        // A null parent yields a failed Result instead of an exception; stopping the server then
        // makes getRegions fail the same way.
        assertTrue(repository.getCities(null).isFailure)
        assertTrue(repository.getPrefectures(null).isFailure)
        backend.stop()
        assertTrue(repository.getRegions().isFailure)
    }
}
