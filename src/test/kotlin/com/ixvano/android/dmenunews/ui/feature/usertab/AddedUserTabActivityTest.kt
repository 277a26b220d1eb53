/*
 * Stores one genre tab and one region tab, then opens the added-tab list for the REGION type and
 * waits until the region tab shows as added. The row's selection lambda is invoked directly. The
 * test then polls the repository until the region tab is deleted, and polls the screen until the
 * row loses its added label while keeping its name.
 */
package com.ixvano.android.dmenunews.ui.feature.usertab

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.continuations.UserTabRepository
import app.ranking.UserTab
import app.tabs2.TabId
import app.tabtype.UserTabType
import app.ui.usertab.TabSelectionLambda
import app.ui.usertab.UserTabWithSelectedState
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.StartApp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The added-region-tab list, started through the app's graph as the region screen starts it, lists the stored
 * region tabs as added; a row's tap (the screen's TabSelectionLambda kind 1) deletes that tab and keeps its row.
 */
@RunWith(RobolectricTestRunner::class)
class AddedUserTabActivityTest {

    @Test
    fun listsTheRegionTabsAndATapDeletesOne() {
        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        val repository = app.serviceGraph.userTabRepositoryProvider.get() as UserTabRepository
        // The same UserTab object is passed later to the selection lambda, so it matches the
        // stored tab exactly.
        val tokyo = UserTab(TabId("region_13"), "東京都", isSortable = true, isDeletable = true, visited = true, showAddNoticeBanner = false)
        // A genre tab is stored alongside the region tab so that its absence on screen shows the
        // list is filtered by type.
        runBlocking {
            repository.saveTabs(listOf(
                UserTab(TabId("genre_a"), "ジャンルA", isSortable = true, isDeletable = true, visited = true, showAddNoticeBanner = false),
                tokyo,
            ))
        }
        val intent = Intent(app, AddedUserTabActivity::class.java).putExtra("user_tab_type", UserTabType.REGION)
        val activity = Robolectric.buildActivity(AddedUserTabActivity::class.java, intent).setup().get()
        // idle returns the last texts read, so the assert message below lists what was on screen
        // even after a timeout.
        var texts = idle(activity) { "東京都" in it }
        assertTrue(texts.toString(), "東京都" in texts && "追加済み" in texts && "ジャンルA" !in texts)

        // Invoking the lambda directly skips finding the row in the view. The selected state true
        // marks the tab as currently added.
        TabSelectionLambda(activity, 1).invoke(UserTabWithSelectedState(tokyo, true))
        var ids = emptyList<String>()
        // The repository is reloaded after each 100 ms looper step, and the loop breaks once
        // region_13 is gone. If it never goes, ids keeps the last read list for up to ten seconds.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            ids = runBlocking { repository.loadTabs().getOrThrow().map { it.id.id } }
            if ("region_13" !in ids) break
        }
        assertEquals(listOf("genre_a"), ids)
        // The row stays on screen; only its 追加済み label goes.
        texts = idle(activity) { "追加済み" !in it }
        assertTrue(texts.toString(), "東京都" in texts && "追加済み" !in texts)
    }

    /**
     * The condition is checked on the current texts first, so no looper time passes when it
     * already holds. After ten seconds the last texts are returned whether or not the condition
     * was met.
     */
    private fun idle(activity: AddedUserTabActivity, until: (List<String>) -> Boolean): List<String> {
        var texts = StartApp.texts(activity.window.decorView)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !until(texts)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts = StartApp.texts(activity.window.decorView)
        }
        return texts
    }
}
