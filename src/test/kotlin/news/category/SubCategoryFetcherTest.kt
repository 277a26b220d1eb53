package news.category

import app.di.network.NetworkModule
import app.tabs2.CategoryId
import app.tabs2.SubCategoryId
import stubs.backend.BackendServer
import category.api.SubTabCategoryApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.file.Path

/** A genre's sub-categories come from dmenu/v2/categories/subs of the backend stand-in. */
class SubCategoryFetcherTest {

    private val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)

    private val fetcher = SubCategoryFetcher(
        NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), backend.baseUrl())
            .create(SubTabCategoryApi::class.java)
    )

    @After
    fun stop() = backend.stop()

    @Test
    fun subCategoriesOfAGenre() = runBlocking {
        val subs = fetcher.fetchSubCategories(CategoryId("genre_sports")).getOrThrow()
        assertEquals(listOf(SubCategoryId("provider_103")), subs.map { it.id })
        assertEquals("スポーツ日報", subs.single().title)
    }

    @Test
    fun unknownGenreGivesAFailedResult() = runBlocking {
        assertTrue(fetcher.fetchSubCategories(CategoryId("genre_none")).isFailure)
    }
}
