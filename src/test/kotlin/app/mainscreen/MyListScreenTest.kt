/*
 * Checks the my-list screen end to end. A favourite is stored through the graph's repository, and
 * a MainViewModel from the graph's SwitchingProvider drives a MyListScreen set on a Robolectric
 * activity. The test then sends remove, undo and tab intents to that view model. After each intent
 * it idles the main looper until the screen's texts show the expected state, then checks the
 * repository's rows directly.
 */
package app.mainscreen

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.article.storage.FavoriteArticle
import app.di.factory.ScopeComponent
import app.di.factory.ServiceGraph2
import app.di.factory.SwitchingProvider
import app.mylist.MyListLocalRepository
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.StartApp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The my-list tab over the view model the graph builds (branch 36) lists a stored favourite; removing it deletes the
 * stored row and offers the undo, which stores it again.
 */
@RunWith(RobolectricTestRunner::class)
class MyListScreenTest {

    @Test
    fun listsAFavouriteAndRemovesItWithUndo() {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        // The repository comes from the same graph the view model is built from, so a row inserted
        // here is what the screen lists.
        val repository = graph.myListLocalRepositoryProvider.get() as MyListLocalRepository
        // The id a1001 is what RemoveFavorite targets later, and the whole value is compared with
        // the stored list at the end, so every field must survive the round trip.
        val article = FavoriteArticle("a1001", 1_700_000_000_000, "保存した記事", "https://example.com/a1001", null, 1_700_000_000_000, null)
        runBlocking { repository.insertFavoriteArticle(article).getOrThrow() }
        val scope = ScopeComponent(graph)
        // The cast requires index 36 to yield a MainViewModel; any other type fails here with
        // ClassCastException.
        val viewModel = SwitchingProvider(graph, scope, ServiceGraph2(graph, scope, SavedStateHandle()), 36).get() as MainViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MyListScreen(viewModel) }

        val listed = idle(activity) { "保存した記事" in it }
        assertTrue(listed.toString(), "保存した記事" in listed)

        viewModel.handleIntent(RemoveFavorite("a1001"))
        // Waits for both the undo label and the title's disappearance, so a frame that still shows
        // the row does not pass.
        val afterRemoval = idle(activity) { "元に戻す" in it && "保存した記事" !in it }
        assertTrue(afterRemoval.toString(), "元に戻す" in afterRemoval && "保存した記事" !in afterRemoval)
        // The row is already gone from storage while the undo is still offered.
        assertTrue(runBlocking { repository.getFavoriteArticles().first() }.isEmpty())

        // Removing the last favourite moved the list to the history tab (its initial tab now); undo stores the row again.
        viewModel.handleIntent(UndoRemoveFavorite(article, 0))
        // Without this tab switch the wait below would time out on the history tab.
        viewModel.handleIntent(SelectTab(app.article.storage.MyListTab.FAVORITE))
        val afterUndo = idle(activity) { "保存した記事" in it }
        assertTrue(afterUndo.toString(), "保存した記事" in afterUndo)
        // Exactly one row, equal to the original value.
        assertTrue(runBlocking { repository.getFavoriteArticles().first() } == listOf(article))
    }

    /**
     * Polls for up to 10 seconds, idling the main looper 100 ms per round. On timeout it returns
     * the last texts, so the caller's assertion message shows what the screen held.
     */
    private fun idle(activity: ComponentActivity, until: (List<String>) -> Boolean): List<String> {
        var texts = StartApp.texts(activity.window.decorView)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !until(texts)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts = StartApp.texts(activity.window.decorView)
        }
        return texts
    }
}
