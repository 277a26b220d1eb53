/*
 * Opens the main screen against the stub backend and taps the 朝刊 item through its semantics click
 * action. It waits for the timeline's first row, taps it and checks the started article intent,
 * then scrolls to the list's end to load the next page's row.
 */
package app.edition.ads

import androidx.compose.ui.semantics.SemanticsActions
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import homeui.HomeScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.ixvano.android.dmenunews.BackendRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The main screen's 朝刊 item shows the current editions' rows (the backend's timeline) and a row's tap opens that article. */
@RunWith(RobolectricTestRunner::class)
class EditionTabContentTest {
    /**
     * The rule supplies the stub backend for the test.
     */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun editionItemShowsTheEditionsRowsAndARowTapOpensTheArticle() {
        val controller = HomeScreenTest.mainScreenController()
        val activity = controller.get()
        HomeScreenTest.waitForText(activity, "朝刊")
        // Invokes the node's OnClick action directly. The !! operators fail the test if the node
        // or its action is missing.
        HomeScreenTest.findText(activity, "朝刊")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val texts = HomeScreenTest.waitForText(activity, "衆院選の投票率が上昇")
        assertTrue(texts.toString(), "衆院選の投票率が上昇" in texts)

        HomeScreenTest.findText(activity, "衆院選の投票率が上昇")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling the looper lets the click start the activity before the started intent is read.
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, started?.component?.className)
        // a1001 is the article id of the tapped row in the stub's timeline.
        assertEquals("a1001", started.getStringExtra("article_id"))
        // The list's end loads the timeline's next page (a1014's row).
        assertTrue("映画祭の受賞作" in HomeScreenTest.scrollUntilText(activity, "衆院選の投票率が上昇", "映画祭の受賞作"))
        ShadowLooper.idleMainLooper()
        // Destroying the controller ends the activity, so it does not outlive the test.
        controller.destroy()
    }
}
