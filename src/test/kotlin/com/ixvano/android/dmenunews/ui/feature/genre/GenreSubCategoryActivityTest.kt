package com.ixvano.android.dmenunews.ui.feature.genre

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.network.NetworkModule
import app.continuations.UserTabRepository
import app.ranking.GenreCategory
import app.ranking.UserTab
import app.tabs2.TabId
import com.ixvano.android.dmenunews.DmenunewsApp
import kotlinx.coroutines.runBlocking
import app.tabs2.CategoryId
import com.ixvano.android.dmenunews.ui.feature.keyword.all
import com.ixvano.android.dmenunews.ui.feature.keyword.idle
import com.ixvano.android.dmenunews.composeRoot
import com.ixvano.android.dmenunews.StartApp
import java.nio.file.Path
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The genre's sub category list, injected through the app's graph, lists the backend's sub categories; a tap adds its tab,
 *  and the first tab ever added is noted above the list until the note is tapped. */
@RunWith(RobolectricTestRunner::class)
class GenreSubCategoryActivityTest {

    @Test
    fun listsTheSubCategoriesAndATapAddsItsTabWithTheFirstAddNoteOnce() {
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            // the user's tabs as a started app has them (the top tab first)
            val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
            runBlocking {
                (graph.userTabRepositoryProvider.get() as UserTabRepository)
                    .saveTabs(listOf(UserTab(TabId("genre_top"), "トップ", false, false, true, false))).getOrThrow()
            }
            val intent = GenreSubCategoryActivity.buildIntent(ApplicationProvider.getApplicationContext(),
                GenreCategory(CategoryId("genre_sports"), "スポーツ"), false)
            val activity = Robolectric.buildActivity(GenreSubCategoryActivity::class.java, intent).setup().get()
            val texts = idle(activity) { "スポーツ日報" in it }
            assertTrue(texts.toString(), "スポーツ" in texts && "スポーツ日報" in texts && "湾岸経済" !in texts)

            all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "スポーツ日報" } }
                .config[SemanticsActions.OnClick].action!!()
            val added = idle(activity) { "スポーツ日報 ✓" in it && "スポーツ日報 追加済み" in it }
            assertTrue(added.toString(), "スポーツ日報 ✓" in added && "スポーツ日報 追加済み" in added)

            // A tap ends the first-add note; removed and added again, the tab shows none (the check ran after the add).
            val root = activity.window.decorView
            StartApp.click(root, "スポーツ日報 追加済み")
            idle(activity) { "スポーツ日報 追加済み" !in it }
            StartApp.click(root, "スポーツ日報 ✓")
            idle(activity) { "スポーツ日報" in it }
            StartApp.click(root, "スポーツ日報")
            idle(activity) { "スポーツ日報 ✓" in it }
            val end = System.currentTimeMillis() + 1_000
            val again = idle(activity) { System.currentTimeMillis() > end }
            assertTrue(again.toString(), "スポーツ日報 ✓" in again && "スポーツ日報 追加済み" !in again)
        } finally {
            backend.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }
}
