/*
 * Checks keyword search against a BackendServer started on a free port from a TSV data file, with
 * Retrofit built by NetworkModule and pointed at that server's base URL. Each test gets a fresh
 * server in startBackend and stops it in stopBackend, so the api field is rebuilt for every test
 * and tied to that server. The page helper calls FenmetiaPagingSource.load directly, while the
 * pickup list comes from FenmetiaSearchRepositoryImpl.fetchKeywordItems; both use the same
 * FenmetiaKeywordMapper. Stopping the server before a call turns each path into its failure value,
 * not a thrown exception.
 */
package app.fenmetia

import androidx.paging.PagingSource
import app.di.network.NetworkModule
import app.photo.PhotoItemMapper
import content.model.Fenmetia
import content.model.MatchedKeyword
import content.model.Region
import content.model.SearchType
import fenmetia.mapper.FenmetiaKeywordMapper
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.FenmetiaApi
import stubs.backend.BackendServer

/** Keyword search goes through Retrofit to the local backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FenmetiaSearchRepositoryTest {

    private lateinit var backend: BackendServer
    private lateinit var api: FenmetiaApi
    /**
     * Built once per test instance from PhotoItemMapper and handed to both the paging source and
     * the repository, so both map backend items the same way.
     */
    private val mapper = FenmetiaKeywordMapper(PhotoItemMapper)

    @Before
    fun startBackend() {
        // start(0) lets the system choose a free port, and baseUrl() reports it afterwards, which
        // is why Retrofit is only built after the server is up.
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), backend.baseUrl())
        api = retrofit.create(FenmetiaApi::class.java)
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * runBlocking because load suspends; a null key asks for the first page, 10 is the requested
     * load size, and false turns placeholders off.
     */
    private fun page(keyword: String, type: SearchType, key: Int?) = runBlocking {
        FenmetiaPagingSource(api, mapper, keyword, type).load(PagingSource.LoadParams.Refresh(key, 10, false))
    }

    @Test
    fun emptyQueryGivesThePickupKeywords() = runBlocking {
        val pickups = FenmetiaSearchRepositoryImpl(api, mapper).fetchKeywordItems().getOrThrow()
        // The pickups come back in the order the data file serves them, and each is identified by
        // id.id.
        assertEquals(listOf("keyword_election", "keyword_market", "keyword_baseball", "keyword_weather", "keyword_movie"), pickups.map { it.id.id })
        assertEquals("選挙", pickups.first().title)
        // an empty query matches nothing, so its result page is empty and the last one
        val empty = page("", SearchType.ALL, null) as PagingSource.LoadResult.Page
        assertTrue(empty.data.single().contents.isEmpty())
        assertNull(empty.nextKey)
    }

    @Test
    fun keywordSearchPagesThroughKindsOfMatches() {
        // With a null key the first page holds five regions, and nextKey 2 shows that page keys
        // count from 1.
        val first = page("市", SearchType.ALL, null) as PagingSource.LoadResult.Page
        assertEquals(listOf("八王子市", "横浜市", "川崎市", "大阪市", "堺市"), first.data.single().contents.map { it.title })
        assertTrue(first.data.single().contents.all { it is Region })
        assertEquals(2, first.nextKey)
        // Feeding nextKey back in gives the second page: the matched keyword comes before the
        // article, prevKey 1 points back to the first page, and the null nextKey ends paging.
        val second = page("市", SearchType.ALL, first.nextKey) as PagingSource.LoadResult.Page
        val contents = second.data.single().contents
        assertTrue(contents[0] is MatchedKeyword)
        assertTrue(contents[1] is Fenmetia)
        assertEquals(listOf("株式市場", "株式市場が続伸"), contents.map { it.title })
        assertEquals(1, second.prevKey)
        assertNull(second.nextKey)
        // regions only: the keyword and the article drop out
        val regions = page("市", SearchType.REGIONS_ONLY, null) as PagingSource.LoadResult.Page
        // With REGIONS_ONLY, the same five regions fill one page of at most 10, so there is no
        // next key.
        assertEquals(5, regions.data.single().contents.size)
        assertNull(regions.nextKey)
    }

    @Test
    fun unreachableServerGivesErrorPageAndFailure() = runBlocking {
        // The server is stopped before either call: the paging source returns a LoadResult.Error
        // and fetchKeywordItems returns a failed Result, and neither throws out of the test.
        backend.stop()
        assertTrue(page("市", SearchType.ALL, null) is PagingSource.LoadResult.Error)
        assertTrue(FenmetiaSearchRepositoryImpl(api, mapper).fetchKeywordItems().isFailure)
    }
}
