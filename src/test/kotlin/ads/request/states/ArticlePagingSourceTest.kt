/*
 * Starts the stub backend from a TSV file and builds an ArticleRepository over it with
 * NetworkModule's JSON, client and Retrofit setup. Paging sources are then built from that
 * repository's own fields. The tests check the page keys from the article to the empty end page.
 * They also check that a later source from the same repository reuses fetched pages after the
 * backend stops, until refreshState is set, and that an unknown id gives an error result.
 */
package ads.request.states

import android.webkit.CookieManager
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.account.ThemeMode
import app.config3.AppVersion
import app.content.ArticleRepository
import app.cookies.CookieManagerHolder
import app.datasource.ArticleCacheDataSource
import app.di.network.NetworkModule
import app.photo.PhotoItemMapper
import app.state4.ArticleApi
import app.timeline3.ArticleResponseMapper
import app.timeline3.SearchKeywordMapper
import app.timeline3.TimelineActionMapper
import app.timeline3.TimelineItemMapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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

/** An article is paged from the backend through the app's ArticleRepository: the article, its related rows, then the end. */
@RunWith(RobolectricTestRunner::class)
class ArticlePagingSourceTest {

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        // Port 0 gives each test a free port; baseUrl() is then read from the running server.
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun repository(): ArticleRepository {
        val json = NetworkModule.provideJson()
        val api = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), json, backend.baseUrl()).create(ArticleApi::class.java)
        val remoteConfig = rr.RemoteConfigRepository(FirebaseRemoteConfig.getInstance(), json)
        // The one api object is passed twice, as the article service and as the CDN service, so
        // both kinds of request reach the stub backend.
        return ArticleRepository(
            AppVersion, api, api, ArticleResponseMapper(TimelineItemMapper(PhotoItemMapper, TimelineActionMapper()), PhotoItemMapper, remoteConfig), ArticleCacheDataSource(), remoteConfig,
            FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()), SearchKeywordMapper(PhotoItemMapper),
            CookieManagerHolder { CookieManager.getInstance() }
        )
    }

    /** As ArticleDetailViewModel2's paging source factory (ActionRunner case 2) builds it. */
    private fun ArticleRepository.pagingSource(articleId: String) = ArticlePagingSource(
        apiConfig, articleApiService, cdnArticleApiService, getArticleResponseToArticleMapper, articleCacheDataSource, articleId, false,
        ThemeMode.OFF, refreshState, remoteConfigRepository, firebaseAnalytics, timelineArticleKeywordMapper, cookieManagerHolder
    )

    /**
     * The first page uses Refresh and later keys use Append, each with a load size of 7 and
     * placeholders off. runBlocking is needed because load suspends.
     */
    private fun PagingSource<Int, Any>.page(key: Int?) = runBlocking {
        load(if (key == null) PagingSource.LoadParams.Refresh(null, 7, false) else PagingSource.LoadParams.Append(key, 7, false))
    }

    @Test
    fun articleThenRelatedRowsThenEnd() {
        val source = repository().pagingSource("a1001")
        // The first page holds a single item, which is a list containing one ArticleBody. It has
        // no previous key and its next key is 2.
        val first = source.page(null) as PagingSource.LoadResult.Page
        assertEquals("衆院選の投票率が上昇", ((first.data.single() as List<*>).single() as ads.source.types.ArticleBody).title.text)
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)
        // The related rows sit at key 2 with prevKey 1, so the article page counts as key 1 even
        // though it was loaded with a null key.
        val related = source.page(2) as PagingSource.LoadResult.Page
        assertTrue(related.data.isNotEmpty())
        assertEquals(1, related.prevKey)
        assertEquals(3, related.nextKey)
        // An empty page with no nextKey ends the paging.
        val end = source.page(3) as PagingSource.LoadResult.Page
        assertTrue(end.data.isEmpty())
        assertNull(end.nextKey)
    }

    @Test
    fun fetchedPagesAreKeptUntilARefreshIsAsked() {
        val repository = repository()
        // This first load fills the cache in the repository's ArticleCacheDataSource, which later
        // sources built from the same repository share.
        repository.pagingSource("a1001").page(null)
        backend.stop()
        // the backend is gone: page 1 comes from the cache
        assertTrue(repository.pagingSource("a1001").page(null) is PagingSource.LoadResult.Page)
        // Once refreshState is set, the next load goes to the stopped backend and returns Error
        // instead of the kept page.
        repository.refreshState.value = Unit
        assertTrue(repository.pagingSource("a1001").page(null) is PagingSource.LoadResult.Error)
        // Restarts the backend so that stopBackend has a running server to stop.
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
    }

    @Test
    fun unknownArticleIsAnError() {
        // An id the stub has no data for gives LoadResult.Error rather than an empty page.
        assertTrue(repository().pagingSource("a9999").page(null) is PagingSource.LoadResult.Error)
    }
}
