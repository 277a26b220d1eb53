/*
 * Works in two phases that share the app's settings observer through its service graph. First it
 * opens SettingFontSizeActivity, invokes the semantics click action of the row labelled 最大, and
 * polls until the observer reports XLARGE. Then it opens article a1001 and polls until the Compose
 * tree holds the title text. It asks that node for its text layout and checks the drawn font size.
 * Semantics are read unmerged, so each text and clickable node can be found on its own.
 */
package app.articleui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import androidx.test.core.app.ApplicationProvider
import app.account.ArticleFontSize
import app.settings4.SettingsObserver
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.composeRoot
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import com.ixvano.android.dmenunews.ui.feature.setting.fontsize.SettingFontSizeActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A font size chosen on the font size screen is the size the article screen draws the article's title with. */
@RunWith(RobolectricTestRunner::class)
class ArticleFontSizeTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Pre-order flattening: a node comes before all of its descendants.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * The node's Text property as plain strings; orEmpty turns nodes without text into an empty
     * list.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun theChosenSizeIsTheArticleTitlesSize() {
        val setting = Robolectric.buildActivity(SettingFontSizeActivity::class.java).setup()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The unmerged tree keeps a clickable row and the text inside it as separate nodes, which
        // the row lookup below depends on.
        val root = composeRoot(setting.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // The innermost clickable row holding 最大 (the largest size).
        all(root).last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { "最大" in texts(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The cast gives access to observeSettings and fails at once if the provider supplies
        // another implementation.
        val settings = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph.settingsObserverProvider.get() as SettingsObserver
        val saved = System.currentTimeMillis() + 5_000
        // The click is not assumed to apply at once, so the loop idles for up to 5 seconds until
        // the value turns XLARGE.
        while (System.currentTimeMillis() < saved && settings.observeSettings().value != ArticleFontSize.XLARGE) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertEquals(ArticleFontSize.XLARGE, settings.observeSettings().value)
        // The settings screen is fully torn down before the article opens, so only the stored
        // setting links the two screens.
        setting.pause().stop().destroy()
        ShadowLooper.idleMainLooper()

        val intent = ArticleActivity.createIntent(ApplicationProvider.getApplicationContext(), "a1001", null, false, false)
        val article = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup()
        val title = "衆院選の投票率が上昇"
        // Re-queried on every call because composeRoot can still be null, or the title still
        // absent, while the article loads.
        fun titleNode() = composeRoot(article.get().window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode
            ?.let { r -> all(r).firstOrNull { title in texts(it) } }
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && titleNode() == null) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        val node = titleNode()
        // On failure the message lists every text on screen.
        assertTrue(StartApp.texts(article.get().window.decorView).toString(), node != null)
        val layout = mutableListOf<TextLayoutResult>()
        // The action fills the list with the title's layout; single() below requires exactly one
        // result.
        node!!.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
        // ArticleSizes' largest pattern draws titles at 27 sp (the default size's at 20).
        assertEquals(27.sp, layout.single().layoutInput.style.fontSize)
        ShadowLooper.idleMainLooper()
        article.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
