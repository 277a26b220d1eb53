/*
 * Starts a local BackendServer on a free port for each test instance and builds the app's Retrofit
 * client against it. It checks the sub-category and tab-category fetchers' parsed results,
 * including the failed Result for an unknown genre.
 */
package news.category

import app.config3.AppVersion
import app.di.network.NetworkModule
import app.photo.PhotoItemMapper
import app.tabs2.CategoryId
import app.tabs2.SubCategoryId
import stubs.backend.BackendServer
import category.api.SubTabCategoryApi
import category.api.TabCategoryApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Path

/** The categories that can be added as tabs, and a genre's sub-categories, from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CategoryFetchersTest {

    /**
     * Port 0 picks a free port. JUnit makes a new instance per test, so each test gets its own
     * server, which stop() shuts down afterwards.
     */
    private val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)

    private val retrofit =
        NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), backend.baseUrl())

    private val fetcher = SubCategoryFetcher(retrofit.create(SubTabCategoryApi::class.java))

    @After
    fun stop() = backend.stop()

    @Test
    fun subCategoriesOfAGenre() = runBlocking {
        // genre_sports has exactly one sub-category, provider_103.
        val subs = fetcher.fetchSubCategories(CategoryId("genre_sports")).getOrThrow()
        assertEquals(listOf(SubCategoryId("provider_103")), subs.map { it.id })
        // single() also fails the test if more than one sub-category comes back.
        assertEquals("スポーツ日報", subs.single().title)
    }

    @Test
    fun unknownGenreGivesAFailedResult() = runBlocking {
        // An unknown genre gives a failed Result rather than a thrown exception.
        assertTrue(fetcher.fetchSubCategories(CategoryId("genre_none")).isFailure)
    }

    @Test
    fun tabCategoriesListGenresKeywordsAndProviders() = runBlocking {
        // AppVersion and PhotoItemMapper are passed as objects, not instances.
        val groups = TabCategoryFetcher(AppVersion, retrofit.create(TabCategoryApi::class.java), PhotoItemMapper)
            .fetchTabCategories().getOrThrow()
        assertEquals("genre_top", groups.tabs.first().id.value)
        // The providers keep the backend's order, provider_101 through provider_105.
        assertEquals(listOf("provider_101", "provider_102", "provider_103", "provider_104", "provider_105"), groups.providers.map { it.id.value })
        assertTrue(groups.keywords.isNotEmpty())
    }
}
