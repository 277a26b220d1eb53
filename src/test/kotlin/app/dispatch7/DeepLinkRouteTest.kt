/*
 * Starts the app, or just the main screen, against the stub backend rule and delivers dmenunews
 * links, checking which screen each one reaches. A settings link reaches SettingActivity. An
 * article link starts ArticleActivity exactly once with its news id, while one without news_id
 * starts nothing. A ranking link selects its weekly item, and an edition link starts
 * OldEditionActivity. Each test tears its activity down at the end.
 */
package app.dispatch7

import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.ui.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Rule
import org.junit.Test
import android.content.Intent
import android.net.Uri
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import com.ixvano.android.dmenunews.ui.feature.edition.OldEditionActivity
import com.ixvano.android.dmenunews.waitFor
import homeui.HomeScreenTest
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * A dmenunews:// link for a screen opens it: the trampoline hands it to MainActivity, DeepLinkHandler's route step
 * (DeepLinkSuspendTask kind 3) puts its destination in the main pending flow and TransitionHandler starts the activity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkRouteTest {

    /**
     * The rule supplies the stub backend for each test.
     */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun settingsLinkOpensTheSettingsScreen() {
        // until makes the launch stop once SettingActivity has been created.
        val result = StartApp.launch("dmenunews://settings", 30, agree = true, until = "SettingActivity")
        // The error's stack trace is the assertion message, so a failed start shows where it
        // broke.
        assertNull(result.error?.stackTraceToString(), result.error)
        assertEquals("SettingActivity created", result.reached)
        ShadowLooper.idleMainLooper()
        result.controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun anArticleLinkStartsItsScreenOnceAndALinkWithoutNewsIdNone() {
        val controller = HomeScreenTest.mainScreenController()
        val activity = controller.get()
        HomeScreenTest.waitForText(activity, "トップ")
        // Delivers the link as a new ACTION_VIEW intent to the running main activity. For three
        // seconds it then idles the main looper in 100 ms steps and drains every started activity,
        // recording each one's class name and article_id extra.
        fun startsAfter(link: String): List<String> {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            val started = mutableListOf<String>()
            val end = System.currentTimeMillis() + 3_000
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                // generateSequence stops at the first null, so each pass takes every activity
                // started since the last one.
                generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it.component!!.className + " " + it.getStringExtra("article_id") }
            }
            return started
        }
        // Watching the full three seconds, rather than stopping at the first start, is what shows
        // the article starts only once.
        assertEquals(listOf(ArticleActivity::class.java.name + " a1001"), startsAfter("dmenunews://article?news_id=a1001"))
        // Without news_id, no activity starts at all.
        assertEquals(emptyList<String>(), startsAfter("dmenunews://article"))
        controller.destroy()
    }

    @Test
    fun mainScreenLinksSelectTheirContentAndOtherTopicsOpenTheOldEdition() {
        val result = StartApp.launch("dmenunews://ranking_weekly?genre=sports", 30, agree = true)
        assertNull(result.error?.stackTraceToString(), result.error)
        val activity = result.activity as MainActivity
        // The ranking item shows the link's genre and period.
        val texts = HomeScreenTest.waitForText(activity, "ウィークリー")
        // Reads the Selected semantics flag of the node with that text. A missing node or flag
        // counts as not selected.
        fun selected(label: String) = HomeScreenTest.findText(activity, label)?.config?.getOrNull(SemanticsProperties.Selected) == true
        waitFor { selected("ウィークリー") }
        assertTrue(texts.toString(), selected("ウィークリー"))

        // topics_ids carries URL-encoded JSON holding one topic article id and an edition type.
        val topics = "{\"topicArticleId\":[\"a1001\"],\"editionType\":1}"
        result.controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("dmenunews://edition?topics_ids=" + Uri.encode(topics))))
        var started: Intent? = null
        // Waits until the activity has a started intent and keeps it for the check below.
        waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(OldEditionActivity::class.java.name, started?.component?.className)
        result.controller?.pause()?.stop()?.destroy()
    }
}
