/*
 * Three use cases are taken from the application's service graph. A favourite is added through one
 * and deleted through another, while the third streams the count, so all three must see the same
 * favourites store. The add goes through addFavoriteArticle on the class named
 * RemoveMyListItemUseCase.
 */
package app.sync2

import androidx.test.core.app.ApplicationProvider
import app.article.storage.FavoriteArticle
import app.favorite.GetFavoriteArticleCountUseCase
import com.ixvano.android.dmenunews.DmenunewsApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The graph's my-list use cases share one repository: a saved favourite is counted, a deleted one no longer. */
@RunWith(RobolectricTestRunner::class)
class MyListGraphTest {
    @Test
    fun favouriteSavedAndDeletedThroughTheGraphChangesTheMyListCount() = runBlocking {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val save = graph.removeMyListItemUseCaseProvider.get() as RemoveMyListItemUseCase
        val delete = graph.deleteMyListItemUseCaseProvider.get() as DeleteMyListItemUseCase
        val count = graph.streamMyListCountUseCaseProvider.get() as GetFavoriteArticleCountUseCase

        save.addFavoriteArticle(FavoriteArticle("a1", 1L, "title", "https://example.invalid/a1", null, 0L, null)).getOrThrow()
        // all() is read with first() after each change, giving the count at that moment: 1 after
        // the add and 0 after the delete.
        assertEquals(1, count.all().first())
        delete.deleteMyListItem("a1").getOrThrow()
        assertEquals(0, count.all().first())
    }
}
