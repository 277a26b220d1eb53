/*
 * Builds MainTabViewModel through the app's service graph, using SwitchingProvider with 27 and a
 * ScopeComponent and ServiceGraph2 pair holding a fresh SavedStateHandle. The user's tabs are
 * saved through UserTabRepository first, so they are in place when the ViewModel starts. A
 * coroutine on Dispatchers.Default collects tabUiState for the whole test, so the flow has a
 * subscriber while its value is read, and it is cancelled in finally. Writing a NewsTabNavigation
 * into the shared ViewStateHolder's state then moves the selection.
 */
package app.home

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.continuations.UserTabRepository
import app.di.factory.ScopeComponent
import app.di.factory.ServiceGraph2
import app.di.factory.SwitchingProvider
import app.dispatch7.ViewStateHolder
import app.navigation.NewsTabNavigation
import app.ranking.UserTab
import app.tabs2.TabId
import com.ixvano.android.dmenunews.DmenunewsApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The home tab row's ViewModel, as the graph builds it (SwitchingProvider 27), lists the user's
 * tabs and follows a pending news-tab deep link to its tab once that tab is among them.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabViewModelTest {

    /**
     * Reads until until(value) holds or 10 seconds pass, idling the main looper each round. It
     * returns the last value either way, so a timeout shows up as a failed cast or assertion in
     * the caller.
     */
    private fun <T> await(read: () -> T, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        var value = read()
        while (!until(value) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            value = read()
        }
        return value
    }

    @Test
    fun tabsAreListedAndAPendingTabLinkSelectsItsTab() {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val tabs = listOf(
            UserTab(TabId("genre_top"), "トップ", false, false, true, false),
            UserTab(TabId("genre_nation"), "国内", true, false, true, false),
        )
        // Saved before the ViewModel is built, through the same repository instance the graph
        // hands out.
        runBlocking { (graph.userTabRepositoryProvider.get() as UserTabRepository).saveTabs(tabs).getOrThrow() }
        val scope = ScopeComponent(graph)
        // get() with 27 returns the ViewModel under test, which is cast here.
        val viewModel = SwitchingProvider(graph, scope, ServiceGraph2(graph, scope, SavedStateHandle()), 27).get() as MainTabViewModel
        val collector = CoroutineScope(Dispatchers.Default)
        collector.launch { viewModel.tabUiState.collect {} }
        try {
            val loaded = await({ viewModel.tabUiState.value }) { it is GenreTabUiState.Loaded } as GenreTabUiState.Loaded
            assertEquals(listOf("genre_top", "genre_nation"), loaded.tabs.map { it.id.id })
            // With no link pending, the first saved tab is the selected one.
            assertEquals("genre_top", loaded.selectedTabId)

            (graph.viewStateHolderProvider.get() as ViewStateHolder).state.value =
                NewsTabNavigation("genre_nation", null, false, null, null)
            // The cast inside the condition assumes the state stays Loaded once it has loaded.
            val selected = await({ viewModel.tabUiState.value }) { (it as GenreTabUiState.Loaded).selectedTabId == "genre_nation" }
            assertEquals("genre_nation", (selected as GenreTabUiState.Loaded).selectedTabId)
        } finally {
            // Cancelled in finally, so the collector does not outlive the test even when an
            // assertion fails.
            collector.cancel()
        }
    }
}
