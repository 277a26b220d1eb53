/*
 * Drives the main screen's ranking item through Compose semantics against a backend stub provided
 * by `BackendRule`. Taps are made by invoking a node's `OnClick` action found by its text, and
 * `waitForText` polls until the text appears, returning the texts it saw. The tests check the
 * genre tabs, the ranking rows, the daily/weekly switch and that the rows return after moving
 * between screen items.
 */
package app.ranking.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import homeui.HomeScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.ixvano.android.dmenunews.BackendRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The main screen's ranking item: the genres and the first genre's ranking from the backend; a row's tap opens the article. */
@RunWith(RobolectricTestRunner::class)
class RankingContentTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun rankingItemShowsTheGenresRankingAndARowTapOpensTheArticle() {
        val activity = HomeScreenTest.mainScreen()
        HomeScreenTest.waitForText(activity, "ランキング")
        // Invoking the semantics `OnClick` action directly stands in for a touch gesture, with no
        // layout hit-testing involved.
        HomeScreenTest.findText(activity, "ランキング")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val texts = HomeScreenTest.waitForText(activity, "すべて")
        // The texts returned by `waitForText` serve as the failure message, so a miss shows what
        // the screen held instead.
        assertTrue(texts.toString(), "すべて" in texts && "政治" in texts)
        val rows = HomeScreenTest.waitForText(activity, "株式市場が続伸")
        assertTrue(rows.toString(), "株式市場が続伸" in rows)

        HomeScreenTest.findText(activity, "株式市場が続伸")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling lets the click's `startActivity` run before the shadow is queried for the started
        // intent.
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun periodSwitchSelectsTheWeeklyRankingAndBack() {
        val controller = HomeScreenTest.mainScreenController()
        val activity = controller.get()
        HomeScreenTest.waitForText(activity, "ランキング")
        HomeScreenTest.findText(activity, "ランキング")!!.config[SemanticsActions.OnClick].action!!.invoke()
        HomeScreenTest.waitForText(activity, "株式市場が続伸")
        // A node without a `Selected` property counts as not selected, because `getOrNull` returns
        // null and the comparison needs true.
        fun selected(label: String) = HomeScreenTest.findText(activity, label)!!.config.getOrNull(SemanticsProperties.Selected) == true
        assertTrue(selected("デイリー"))
        assertFalse(selected("ウィークリー"))

        HomeScreenTest.findText(activity, "ウィークリー")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Waiting on the label only lets the recomposition settle; the selection checks below are
        // what prove the switch happened.
        HomeScreenTest.waitForText(activity, "ウィークリー")
        assertTrue(selected("ウィークリー"))
        assertFalse(selected("デイリー"))
        val rows = HomeScreenTest.waitForText(activity, "株式市場が続伸")
        assertTrue(rows.toString(), "株式市場が続伸" in rows)

        HomeScreenTest.findText(activity, "デイリー")!!.config[SemanticsActions.OnClick].action!!.invoke()
        HomeScreenTest.waitForText(activity, "デイリー")
        assertTrue(selected("デイリー"))
        // Pending main-thread work is drained before `destroy` so it does not run against a
        // destroyed activity.
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }

    @Test
    fun returningToRankingAndEditionShowsTheirRowsAgain() {
        val controller = HomeScreenTest.mainScreenController()
        val activity = controller.get()
        // The helper taps an item and then asserts that one of its expected rows appears, so each
        // call checks that the screen actually switched.
        fun open(item: String, row: String) {
            HomeScreenTest.waitForText(activity, item)
            HomeScreenTest.findText(activity, item)!!.config[SemanticsActions.OnClick].action!!.invoke()
            val rows = HomeScreenTest.waitForText(activity, row)
            assertTrue(rows.toString(), row in rows)
        }
        open("ランキング", "株式市場が続伸")
        open("ホーム", "トップ")
        open("ランキング", "株式市場が続伸")
        // Choosing the "政治" genre is checked through its period labels rather than a row.
        open("政治", "デイリー")
        open("すべて", "株式市場が続伸")
        open("朝刊", "衆院選の投票率が上昇")
        open("ホーム", "トップ")
        open("朝刊", "衆院選の投票率が上昇")
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }
}
