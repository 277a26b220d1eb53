/*
 * Seeds the user-tab repository taken from the Robolectric application's injected graph, launches
 * the tab-sort activity, and polls the main looper until the view model has loaded the seeded
 * tabs. Each test then acts through the rendered view and checks the result in the repository,
 * polling until the stored order or set changes or five seconds pass. That way the asserts check
 * what was saved, not only what is on screen. The non-sortable case reads Compose semantics
 * directly to get each row's enabled state. Every test drives the activity through pause, stop and
 * destroy and then idles, so queued main-looper work runs inside the test.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.tab

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.continuations.UserTabRepository
import app.di.factory.ServiceGraph
import app.ranking.UserTab
import app.tabs2.TabId
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.composeRoot
import com.ixvano.android.dmenunews.ui.feature.keyword.all
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.ixvano.android.dmenunews.DmenunewsApp

/** The tab order screen, injected through the app's graph, lists the user tabs; moving one down saves the new order,
 *  and a non-sortable tab stays in its place; deleting a deletable tab removes it; its add-tab rows open the add-tab screens. */
@RunWith(RobolectricTestRunner::class)
class SettingTabSortActivityTest {

    @Test
    fun movingTheFirstTabDownSavesTheOrder() {
        val graph = (RuntimeEnvironment.getApplication() as DmenunewsApp).generatedComponent() as ServiceGraph
        val repository = graph.userTabRepositoryProvider.get() as UserTabRepository
        // The booleans are isSortable, isDeletable, visited and showAddNoticeBanner, so all three
        // tabs here can be moved and deleted.
        fun tab(id: String, name: String) = UserTab(TabId(id), name, true, true, true, false)
        runBlocking { repository.saveTabs(listOf(tab("genre_a", "タブA"), tab("genre_b", "タブB"), tab("genre_c", "タブC"))).getOrThrow() }
        val controller = Robolectric.buildActivity(SettingTabSortActivity::class.java).setup()
        val activity = controller.get()
        // Loading is asynchronous, so the texts are read only once the view model holds all three
        // tabs. Each step advances the looper by 100 ms, up to five seconds of wall-clock time.
        var end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && activity.viewModel.tabs.value.size < 3) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        val texts = StartApp.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("タブA", "タブB", "タブC")))
        // The first 下へ belongs to the first row.
        assertTrue(texts.toString(), StartApp.click(activity.window.decorView, "下へ"))
        // Reads the names back from storage, so the assert below checks the saved order rather
        // than the screen.
        fun names() = runBlocking { repository.loadTabs().getOrThrow().map { it.name } }
        end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && names().first() == "タブA") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        // Moving the first of [A, B, C] down one place swaps it with its neighbour, giving [B, A,
        // C].
        assertEquals(listOf("タブB", "タブA", "タブC"), names())
        ShadowLooper.idleMainLooper()
        // Tearing down the activity and idling afterwards lets its pending work finish before the
        // next test builds a new one.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aNonSortableTabStaysFirst() {
        val graph = (RuntimeEnvironment.getApplication() as DmenunewsApp).generatedComponent() as ServiceGraph
        val repository = graph.userTabRepositoryProvider.get() as UserTabRepository
        // Only the third constructor argument changes per tab, so トップ is the one tab that cannot
        // be sorted.
        fun tab(id: String, name: String, sortable: Boolean) = UserTab(TabId(id), name, sortable, true, true, false)
        runBlocking { repository.saveTabs(listOf(tab("genre_top", "トップ", false), tab("genre_a", "タブA", true), tab("genre_b", "タブB", true))).getOrThrow() }
        val controller = Robolectric.buildActivity(SettingTabSortActivity::class.java).setup()
        val activity = controller.get()
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && activity.viewModel.tabs.value.size < 3) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        // An extra idle after loading lets the composition show the loaded rows before their
        // semantics are read.
        ShadowLooper.idleMainLooper()
        // Per row, whether its button is enabled: トップ moves nowhere, and タブA cannot move above it.
        fun enabled(label: String) = all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } }
            .map { it.config.getOrNull(SemanticsProperties.Disabled) == null }
        // Rows run トップ, タブA, タブB. An entry counts as enabled when its node has no Disabled
        // property. 上へ is disabled on トップ and on タブA, and enabled only on the last row.
        assertEquals(listOf(false, false, true), enabled("上へ"))
        // 下へ is enabled only on タブA: トップ cannot move, and タブB is already last.
        assertEquals(listOf(false, true, false), enabled("下へ"))
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun deletingADeletableTabRemovesIt() {
        val graph = (RuntimeEnvironment.getApplication() as DmenunewsApp).generatedComponent() as ServiceGraph
        val repository = graph.userTabRepositoryProvider.get() as UserTabRepository
        // Here the varied argument is isDeletable, so only タブB can be deleted.
        fun tab(id: String, name: String, deletable: Boolean) = UserTab(TabId(id), name, true, deletable, true, false)
        runBlocking { repository.saveTabs(listOf(tab("genre_a", "タブA", false), tab("genre_b", "タブB", true), tab("genre_c", "タブC", false))).getOrThrow() }
        val controller = Robolectric.buildActivity(SettingTabSortActivity::class.java).setup()
        val activity = controller.get()
        var end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && activity.viewModel.tabs.value.size < 3) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        // Only タブB's row has 削除.
        assertTrue(StartApp.click(activity.window.decorView, "削除"))
        fun names() = runBlocking { repository.loadTabs().getOrThrow().map { it.name } }
        end = System.currentTimeMillis() + 5_000
        // Polls storage until タブB is gone, or until five seconds have passed.
        while (System.currentTimeMillis() < end && "タブB" in names()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        // Deleting the middle tab keeps the other two in their stored order.
        assertEquals(listOf("タブA", "タブC"), names())
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun addTabRowsOpenTheKeywordAreaMediaAndGenreScreens() {
        // No tabs are seeded here; the add-tab rows are expected whatever the repository holds.
        val controller = Robolectric.buildActivity(SettingTabSortActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        // Labels are clicked in turn. After each click the looper is idled, and the next started
        // intent is taken off the shadow's queue. Its short class name is cut to the part after
        // the last dot, so the name compares the same whether or not it is package-relative. A
        // click that starts nothing yields null and breaks the list match.
        val opened = listOf("キーワードを追加", "地域を追加", "メディアを追加", "ジャンルを追加").map { label ->
            assertTrue(label, StartApp.click(activity.window.decorView, label))
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.')
        }
        assertEquals(listOf("PickupKeywordsActivity", "AreaRegionsActivity", "MediaActivity", "GenreActivity"), opened)
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
