/*
 * Opens the pickup keywords screen against the backend rule's data, with the user tab store seeded
 * to a single tab. It waits for two keywords, taps one, and polls the repository until a tab with
 * that name is saved, then waits for the added label. tabNames reads the tabs synchronously with
 * runBlocking, and getOrThrow turns a failed load into a test error.
 */
package com.ixvano.android.dmenunews.ui.feature.keyword

import androidx.test.core.app.ApplicationProvider
import app.continuations.UserTabRepository
import app.ranking.UserTab
import app.tabs2.TabId
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.StartApp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The pickup keywords screen, started through the app's graph, lists the backend's pickup keywords; a tap adds one as a user tab. */
@RunWith(RobolectricTestRunner::class)
class PickupKeywordsActivityTest {
    /**
     * Applied by JUnit around the test method.
     */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun listsThePickupKeywordsAndATapAddsItsTab() {
        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        val repository = app.serviceGraph.userTabRepositoryProvider.get() as UserTabRepository
        // The app seeds its default tabs at start; the keyword goes after the first.
        runBlocking { repository.saveTabs(listOf(UserTab(TabId("genre_a"), "ジャンルA", true, false, true, false))) }
        val controller = Robolectric.buildActivity(PickupKeywordsActivity::class.java).setup()
        val activity = controller.get()
        // Waits for both keywords, so the list has loaded before the tap.
        val texts = idle(activity) { "野球" in it && "選挙" in it }
        assertTrue(texts.toString(), "野球" in texts && "選挙" in texts)
        assertTrue(StartApp.click(activity.window.decorView, "野球"))
        val end = System.currentTimeMillis() + 10_000
        // Polls the store itself, 10 s at most; the UI label is checked only afterwards.
        while (System.currentTimeMillis() < end && "野球" !in tabNames(repository)) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(tabNames(repository).toString(), "野球" in tabNames(repository))
        // idle returns the texts after its wait, while the assertion rereads the window, so it
        // checks the state as it is now.
        assertTrue(idle(activity) { "追加済み" in it }.toString(), "追加済み" in StartApp.texts(activity.window.decorView))
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }

    private fun tabNames(repository: UserTabRepository) = runBlocking { repository.loadTabs().getOrThrow().map { it.name } }
}
