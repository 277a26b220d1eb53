package com.ixvano.android.dmenunews.ui.feature.media

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.continuations.UserTabRepository
import app.ranking.UserTab
import app.settings.HasEditedTabOrder
import app.tabs2.TabId
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.composeRoot
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The media settings screen, injected through the app's graph, lists the providers the backend serves and adds/removes their tabs. */
@RunWith(RobolectricTestRunner::class)
class MediaActivityTest {
    @get:Rule
    val backend = BackendRule()

    /** The backend's providers are listed; a provider row's tap (MediaClickHandler kind 0) stores it as a user tab, marked
     *  added whatever lands first, the first-add note or the stored tabs; a second tap removes it. */
    @Test
    fun listsTheProvidersAndATapAddsThenRemovesItsTab() {
        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        val repository = app.serviceGraph.userTabRepositoryProvider.get() as UserTabRepository
        // The app seeds its default tabs at start; the provider goes after the first.
        runBlocking { repository.saveTabs(listOf(UserTab(TabId("genre_a"), "ジャンルA", true, false, true, false))) }
        val controller = Robolectric.buildActivity(MediaActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(StartApp.texts(activity.window.decorView).toString(), idle(activity) { "東都新聞" in StartApp.texts(activity.window.decorView) })
        // The first-add note can land before the stored tabs do (so it did on a loaded host): the row still shows its mark.
        activity.viewModel.pendingAddMedia.value = UserTab(TabId("provider_101"), "東都新聞", true, true, false, true)
        tap(activity, "東都新聞")
        assertTrue(idle(activity) { "東都新聞" in tabNames(repository) })
        if (!idle(activity) { "追加済み" in StartApp.texts(activity.window.decorView) }) {
            fail("screen " + StartApp.texts(activity.window.decorView) + ", stored tabs " + tabNames(repository))
        }
        tap(activity, "東都新聞")
        assertTrue(idle(activity) { "東都新聞" !in tabNames(repository) })
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }

    /** Two adds: the first-add note names the first provider ever added (the check marks the flag as it reads it); the
     *  second add, once the note is closed, shows none. */
    @Test
    fun theFirstAddNoteShowsAtTheFirstAddOnly() {
        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        val repository = app.serviceGraph.userTabRepositoryProvider.get() as UserTabRepository
        runBlocking { repository.saveTabs(listOf(UserTab(TabId("genre_a"), "ジャンルA", true, false, true, false))); repository.resetTabAdded() }
        val controller = Robolectric.buildActivity(MediaActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(idle(activity) { "東都新聞" in StartApp.texts(activity.window.decorView) })
        tap(activity, "東都新聞")
        assertTrue(StartApp.texts(activity.window.decorView).toString(), idle(activity) { "東都新聞 追加済み" in StartApp.texts(activity.window.decorView) })
        tap(activity, "東都新聞 追加済み")
        assertTrue(idle(activity) { "世界ウォッチ" in StartApp.texts(activity.window.decorView) })
        // The check clears the tab order's edit mark after it reads and marks the flag: the second add's check has run
        // once the mark is gone, and the screen takes its answer on the main thread.
        runBlocking { repository.markTabOrderEdited() }
        tap(activity, "世界ウォッチ")
        assertTrue(idle(activity) { runBlocking { repository.dataStoreProvider.database.data.first() }[HasEditedTabOrder.key] == null })
        val end = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < end) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertNull(StartApp.texts(activity.window.decorView).toString(), activity.viewModel.pendingAddMedia.value)
        controller.destroy()
    }

    private fun tabNames(repository: UserTabRepository) = runBlocking { repository.loadTabs().getOrThrow().map { it.name } }

    private fun idle(activity: MediaActivity, until: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && !until()) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return until()
    }

    private fun has(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { has(it, text) }

    /** Clicks the innermost clickable node holding [text]. */
    private fun tap(activity: MediaActivity, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? {
            node.children.forEach { c -> find(c)?.let { return it } }
            return if (node.config.getOrNull(SemanticsActions.OnClick) != null && has(node, text)) node else null
        }
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        find(root)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
