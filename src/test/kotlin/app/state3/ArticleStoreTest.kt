/*
 * ArticleStore is driven only by dispatched actions, and the test checks the value of its
 * stateFlow and what its effectFlow emits. With an Unconfined scope, each dispatch runs in the
 * caller, so state can be read right after it. The effect collector must already be subscribed
 * when the removal is dispatched, which is why async and yield come first.
 */
package app.state3

import app.article.storage.FavoriteArticle
import app.article.storage.MyListTab
import app.mainscreen.ScreenStateSuccess
import app.reducer.MyListReducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

/** Removing a favourite offers undo with its place; restoring puts it back there. */
class ArticleStoreTest {

    /**
     * All fields but the id are fixed, so the assertions can compare articles built separately by
     * this helper.
     */
    private fun article(id: String) = FavoriteArticle(id, 0L, "title $id", "https://example.test/$id", null, 0L, null)

    @Test
    fun removedFavouriteComesBackAtItsPlace() = runBlocking {
        val store = ArticleStore(CoroutineScope(Dispatchers.Unconfined), MyListReducer(0))
        store.dispatch(UpdateArticles(listOf(article("a1"), article("a2"), article("a3")), emptyList()))

        // The collector starts before the removal so the one-shot effect is not missed, and
        // first() ends collection once it arrives.
        val effect = async(Dispatchers.Unconfined) { store.effectFlow.first() }
        // yield gives the collector a turn before the removal is dispatched.
        yield()
        store.dispatch(FavoriteRemoved("a2"))
        // Index 1 is a2's place in a1, a2, a3. The full name tells the effect class apart from the
        // FavoriteRemoved action of this package.
        assertEquals(app.mainscreen.FavoriteRemoved(article("a2"), 1), effect.await())
        val removed = store.stateFlow.value as ScreenStateSuccess
        assertEquals(listOf("a1", "a3"), removed.favoriteArticles.map { it.articleId })
        assertEquals(MyListTab.FAVORITE, removed.selectedTab)

        // This restores at the index kept in state, which the removal set to 1.
        store.dispatch(RestoreFavoriteAtIndex(article("a2"), removed.lastRemovedFavoriteIndex!!))
        val restored = store.stateFlow.value as ScreenStateSuccess
        assertEquals(listOf("a1", "a2", "a3"), restored.favoriteArticles.map { it.articleId })
        assertEquals(null, restored.lastRemovedFavorite)
    }
}
