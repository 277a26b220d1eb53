/*
 * Runs the app's tab sync against the BackendRule server, builds MainActivity, and points its nav
 * graph at the main fragment. Tests find a Compose node by its text or content description and
 * climb to the nearest clickable ancestor. They call its OnClick action directly, then either poll
 * the rendered texts or read the next intent started through the Robolectric shadow. waitForText
 * idles the looper and draws the decor view on each step, so newly composed rows are measured
 * before their texts are read. The helpers live in the companion object as internal functions for
 * use outside this class.
 */
package homeui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.usertab.TabSync
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import com.ixvano.android.dmenunews.ui.feature.main.MainActivity
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsActivity
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity
import com.ixvano.android.dmenunews.ui.feature.setting.tab.SettingTabSortActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.ixvano.android.dmenunews.BackendRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The main screen's home item: the user's tabs (synced from the backend as the splash does) and the first tab's
 * timeline rows, built through the app's graph; a row's tap opens that article. Firebase Analytics' app instance id
 * lookup (genre_top's request) fails at once here as on a host without a measurement service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoMeasurementServiceAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class HomeScreenTest {
    /**
     * The rule supplies the server whose tab list and articles the text asserts below name.
     */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun homeItemShowsTheSelectedTabsArticlesAndARowTapOpensTheArticle() {
        // mainScreen drops the controller, so this test leaves its activity undestroyed.
        val activity = mainScreen()
        val tabs = waitForText(activity, "国内")
        // The backend's tab list also holds the coupon page's tab.
        assertTrue(tabs.toString(), "トップ" in tabs && "国内" in tabs && "クーポン" in tabs)
        // A tab's tap shows that tab's timeline: genre_nation's articles of the backend.
        findText(activity, "国内")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for one of genre_nation's articles, which appears only after the tab tap has
        // loaded that timeline.
        val texts = waitForText(activity, "衆院選の投票率が上昇")
        assertTrue(texts.toString(), "衆院選の投票率が上昇" in texts && "近畿で大雨の警戒" in texts)

        // findText returns the clickable ancestor of the row's text, so this taps the whole row.
        findText(activity, "衆院選の投票率が上昇")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, started?.component?.className)
        // The intent extra carries the tapped row's article id from the backend data.
        assertEquals("a1001", started.getStringExtra("article_id"))
    }

    @Test
    fun firstTabShowsItsArticlesWithoutATapElsewhere() {
        val controller = mainScreenController()
        val activity = controller.get()
        // genre_top (the first tab, selected at start) lists every article of the backend.
        val texts = waitForText(activity, "衆院選の投票率が上昇")
        assertTrue(texts.toString(), "衆院選の投票率が上昇" in texts && "株式市場が続伸" in texts)
        ShadowLooper.idleMainLooper()
        // Only destroy is called here; the activity is not paused or stopped first.
        controller.destroy()
    }

    @Test
    fun followTabShowsTheFollowedTabsArticlesAndItsTopBarOpensAreaAndKeywords() {
        val controller = mainScreenController()
        val activity = controller.get()
        // The tab has to be on screen first, because findText would return null and the !! below
        // would throw.
        waitForText(activity, "フォロー")
        findText(activity, "フォロー")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The followed targets are the user's deletable tabs (海外/経済/スポーツ/...): their articles, not 国内's.
        val texts = waitForText(activity, "株式市場が続伸")
        // The 国内 article must be absent, which shows the follow timeline is not the first tab's.
        assertTrue(texts.toString(), "株式市場が続伸" in texts && "野球の日本一が決まる" in texts && "衆院選の投票率が上昇" !in texts)
        findText(activity, "株式市場が続伸")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals("a1003", shadowOf(activity).nextStartedActivity?.getStringExtra("article_id"))
        // Its top bar opens the area and keyword screens.
        findText(activity, "地域")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        // The short class name may be package-relative or fully qualified; taking the part after
        // the last dot compares the same in both cases.
        assertEquals("AreaRegionsActivity", shadowOf(activity).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.'))
        findText(activity, "キーワード")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals("PickupKeywordsActivity", shadowOf(activity).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.'))
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }

    @Test
    fun topBarsSettingsSearchAndSortActionsStartTheirScreens() {
        val controller = mainScreenController()
        val activity = controller.get()
        waitForText(activity, "国内")
        // Top-bar icons are matched through their content description, which findText also
        // searches.
        findText(activity, "設定")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        findText(activity, "検索")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(SearchNewsActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        findText(activity, "並び替え")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(SettingTabSortActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }

    companion object {
        /** MainActivity at its main screen (the splash's tab sync run first, the nav graph started at fragment_main). */
        internal fun mainScreen(): Activity = mainScreenController().get()

        /**
         * The order matters: the tab sync runs before the activity is built, so the activity sees
         * the synced tabs. Assigning a freshly inflated graph after setup makes the NavController
         * navigate to fragment_main, whatever destination the activity started at.
         */
        internal fun mainScreenController(): ActivityController<MainActivity> {
            val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
            // getOrThrow turns a failed sync into an immediate test failure rather than an empty
            // screen.
            runBlocking { (graph.tabSyncProvider.get() as TabSync).invoke().getOrThrow() }
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            // first() throws if the activity holds no NavHostFragment.
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            val nav = host.navController
            nav.graph = nav.navInflater.inflate(R.navigation.nav_graph).apply { setStartDestination(R.id.fragment_main) }
            return controller
        }

        /**
         * Starting from an empty list means at least one step, one idle and one draw always run.
         * On timeout the last texts are returned, so the caller's assert message shows them.
         */
        internal fun waitForText(activity: Activity, text: String, step: () -> Unit = {}): List<String> {
            var texts = emptyList<String>()
            val decor = activity.window.decorView
            val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
            // Thirty seconds of wall-clock time, with each step advancing the looper by 100 ms.
            val end = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < end && text !in texts) {
                // The step runs before each idle; scrollUntilText uses it to scroll.
                step()
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                // Compose measures what a recomposition added when the view draws (as each frame does on a device).
                decor.draw(canvas)
                texts = StartApp.texts(decor)
            }
            return texts
        }

        /** Scrolls the list holding [rowText] to its end until [text] shows (a paged list loads its next page there). */
        internal fun scrollUntilText(activity: Activity, rowText: String, text: String): List<String> {
            // The walk starts from findText's clickable node and climbs to the first ancestor that
            // can scroll. If there is none, list is null and the first step's !! throws.
            var list = findText(activity, rowText)
            while (list != null && list.config.getOrNull(SemanticsActions.ScrollBy) == null) list = list.parent
            // A 10 000 px vertical scroll per step reaches the list's end, where the next page is
            // requested.
            return waitForText(activity, text) { list!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f) }
        }

        internal fun findText(activity: Activity, text: String): SemanticsNode? {
            // Collects every Compose root in the view tree depth-first, since a window may host
            // more than one.
            fun roots(v: android.view.View): List<RootForTest> = when (v) {
                is RootForTest -> listOf(v)
                is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
                else -> emptyList()
            }
            fun find(node: SemanticsNode): SemanticsNode? {
                // A match is an exact entry in the node's Text, or an exact entry in its
                // content-description list.
                if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                    node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) {
                    var clickable: SemanticsNode? = node
                    // The first match in depth-first order decides. If it has no clickable
                    // ancestor the result is null, even if a later match would have one.
                    while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
                    return clickable
                }
                return node.children.firstNotNullOfOrNull { find(it) }
            }
            // The unmerged tree keeps child texts as separate nodes, so text inside a merged
            // button can be found and then climbed from.
            return roots(activity.window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        }
    }
}
