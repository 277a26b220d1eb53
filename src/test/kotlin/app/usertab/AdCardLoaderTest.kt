/*
 * Tests the add-user-tab use case as the application's own service graph provides it, with its
 * real repository and preference store. Each test seeds the tab table with saveTabs and runs the
 * use case under a ten-second timeout. It then reads the table back with loadTabs to check the
 * order. The first test also reads the media-tab flag from the graph's preference store.
 */
package app.usertab

import androidx.test.core.app.ApplicationProvider
import app.continuations.UserTabRepository
import app.database.SdkDatabaseHolder
import app.ranking.UserTab
import app.settings.HasAddedMediaTabBefore
import app.tabs2.TabId
import com.ixvano.android.dmenunews.DmenunewsApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The graph's add-user-tab use case stores the tab at its place and, for a provider tab, the media-tab flag; signed out, its mission step fails quietly. */
@RunWith(RobolectricTestRunner::class)
class AdCardLoaderTest {

    @Test
    fun addedProviderTabIsStoredAtItsPlaceAndMarksTheMediaTabFlag() = runBlocking {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val addUserTab = graph.addUserTabUseCaseProvider.get() as AddUserTabUseCase
        val repository = graph.userTabRepositoryProvider.get() as UserTabRepository
        // Seeding fixes the starting row, so the insert position has a known meaning: index 1 lies
        // between genre_a and genre_b.
        repository.saveTabs(listOf(
            UserTab(TabId("genre_a"), "a", isSortable = true, isDeletable = true, visited = true, showAddNoticeBanner = false),
            UserTab(TabId("genre_b"), "b", isSortable = true, isDeletable = true, visited = true, showAddNoticeBanner = false),
        ))

        // The timeout turns a use case that never returns into a test failure after 10 s, rather
        // than a stuck run.
        val result = withTimeout(10_000) {
            // Position 1 is zero-based. With two stored tabs the new tab lands between them, which
            // gives genre_a, provider_1, genre_b, as the next assertions expect.
            addUserTab(UserTab(TabId("provider_1"), "p", isSortable = true, isDeletable = true, visited = false, showAddNoticeBanner = true), 1)
        }

        assertTrue(result.isSuccess)
        assertEquals(listOf("genre_a", "provider_1", "genre_b"), repository.loadTabs().getOrThrow().map { it.id.id })
        val store = (graph.sdkDatabaseHolderProvider.get() as SdkDatabaseHolder).database
        // The flag is read as a nullable Boolean. Comparing it with true makes a key that was
        // never written (null) fail, as well as false.
        assertEquals(true, store.data.first()[HasAddedMediaTabBefore.instance.key])
    }

    @Test
    fun aTabThatCannotBeInsertedFailsTheUseCase() = runBlocking {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val addUserTab = graph.addUserTabUseCaseProvider.get() as AddUserTabUseCase
        val repository = graph.userTabRepositoryProvider.get() as UserTabRepository
        repository.saveTabs(emptyList())

        // Position 1 does not exist in an empty tab list: the caller must hear the failure (its error dialog).
        val result = withTimeout(10_000) {
            addUserTab(UserTab(TabId("region_13"), "r", isSortable = true, isDeletable = true, visited = false, showAddNoticeBanner = true), 1)
        }

        assertTrue(result.isFailure)
        // The failed insert must leave the table as it was, with no part of the tab written.
        assertEquals(emptyList<String>(), repository.loadTabs().getOrThrow().map { it.id.id })
    }
}
