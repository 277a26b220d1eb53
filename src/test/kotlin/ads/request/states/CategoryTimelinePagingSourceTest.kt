/*
 * Builds a CategoryTimelinePagingSource on a Retrofit client pointed at a local BackendServer and
 * on an in-memory Room database, then makes three loads in a fixed order. A refresh gives page 1
 * with next key 2 and four Article rows. An append with key 2 gives an empty page with no next
 * key. The server is then stopped, and a second refresh must still equal the first page. Only the
 * TimelineCache can supply that page, so the cached check depends on the first refresh having run.
 */
package ads.request.states

import android.content.Context
import android.webkit.CookieManager
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.config3.AppVersion
import app.cookies.CookieManagerHolder
import app.di.network.NetworkModule
import app.photo.PhotoItemMapper
import app.state4.EditionsStatusDataSource
import app.state4.TimelineCache
import app.tabs2.CategoryId
import app.timeline3.TimelineActionMapper
import app.timeline3.TimelineItemMapper
import app.timeline3.TimelineResponseMapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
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
import stubs.backend.BackendServer

/**
 * A genre timeline is paged from the backend stand-in: each page's rows are mapped, a page without
 * rows ends paging, and a genre page once fetched is read back from the timeline cache.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryTimelinePagingSourceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var backend: BackendServer
    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        // The server is built from the TSV file at this path, and Retrofit later gets its address
        // from baseUrl() rather than from a fixed URL.
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        // Main-thread queries are allowed because runBlocking calls the user tab DAO on the
        // Robolectric main thread; the in-memory database keeps nothing between tests.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        database.close()
        // The test body may already have stopped the server before its cached load, so stop() can
        // run here a second time.
        backend.stop()
    }

    @Test
    fun genreTimelineIsPagedAndCached() = runBlocking {
        val json = NetworkModule.provideJson()
        val api = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), json, backend.baseUrl())
            .create(api.ArticleService::class.java)
        val remoteConfig = rr.RemoteConfigRepository(FirebaseRemoteConfig.getInstance(), json)
        val actionMapper = TimelineActionMapper()
        // All three loads share this one cache instance; the final load can only match the first
        // page through it.
        val cache = TimelineCache()
        val source = CategoryTimelinePagingSource(
            AppVersion, api, TimelineResponseMapper(TimelineItemMapper(PhotoItemMapper, actionMapper), actionMapper, remoteConfig),
            cache, 60_000L, database.userTabDao(), CategoryId("genre_nation"), null, null, EditionsStatusDataSource(),
            remoteConfig, FirebaseAnalytics.getInstance(context), CookieManagerHolder { CookieManager.getInstance() }, false
        )

        // A refresh with a null key loads the first page; if load returns an Error result, the
        // cast throws and fails the test.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertNull(first.prevKey)
        // The expected keys mean page 1 has no previous page and page 2 comes next.
        assertEquals(2, first.nextKey)
        // page 1 opens with the direct-ads slot, then one row per genre article
        val articles = first.data.flatten().filterIsInstance<ads.source.types.Article>()
        // Each element of data is itself a list of items, so it is flattened before the Article
        // rows are picked out.
        assertEquals(4, articles.size)
        assertTrue(articles.all { it.layoutId == "row_sugotoku_normal_text_002" })

        // Appending with key 2 asks for the page after the first; an empty page with a null next
        // key tells Paging there is nothing further to load.
        val second = source.load(PagingSource.LoadParams.Append(2, 10, false)) as PagingSource.LoadResult.Page
        assertTrue(second.data.isEmpty())
        assertNull(second.nextKey)

        // With nothing listening, any network request would fail, so a page equal to the first one
        // shows this refresh was served from the cache.
        backend.stop()
        val cached = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(first.data, cached.data)
    }
}
