/*
 * Renders the about page in a Robolectric activity under AppTheme, then walks its unmerged
 * semantics tree to check the clickable rows and their labels. The nodes and texts helpers flatten
 * the tree depth-first and gather each node's Text values, so rows can be matched by what they
 * show. Clicks are made by invoking each row's OnClick action directly. The main looper is idled
 * after setContent and after the clicks, so composition and the handlers have run before anything
 * is asserted.
 */
package about.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.ArticleFontSize
import app.theme.AppTheme
import com.google.android.gms.internal.measurement.AppComposables
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.composeRoot
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutPageTest {

    private val analytics = RecordingAnalytics()

    /**
     * Pre-order walk: a node is added before its children, so the list follows tree order, and the
     * row-order assertion below depends on that.
     */
    private fun nodes(node: SemanticsNode, out: MutableList<SemanticsNode>) {
        out += node
        node.children.forEach { nodes(it, out) }
    }

    private fun texts(node: SemanticsNode): List<String> {
        val all = mutableListOf<SemanticsNode>()
        nodes(node, all)
        // A node with no Text property adds nothing because of orEmpty, and a node with several
        // text entries adds all of them in order.
        return all.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    @Test
    fun aboutPageListsItsThreeLinksAndATapRunsOnlyThatLinksHandler() {
        // Each handler appends its own tag, so this list records which handlers ran and in what
        // order.
        val opened = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(isDark = false, fontSize = MutableStateFlow(ArticleFontSize.NORMAL), analyticsService = analytics) {
                AppComposables.AboutContent({ opened += "latest" }, { opened += "terms" }, { opened += "licenses" }, Modifier)
            }
        }
        // Without this idle the composition may not have run yet, and the semantics tree would
        // have no rows.
        shadowOf(Looper.getMainLooper()).idle()

        // The unmerged tree keeps each Text node separate; the non-null assertion fails the test
        // if no compose root is found under the decor view.
        val top = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val all = mutableListOf<SemanticsNode>()
        nodes(top, all)
        // Only nodes that carry an OnClick action count as rows, and they stay in tree order.
        val rows = all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // The latest-version, terms and licence rows, in that order.
        assertEquals(
            listOf(listOf("最新バージョンを確認"), listOf("規約"), listOf("ライセンス")),
            rows.map { texts(it) },
        )
        // Checks the whole tree as well, not only the rows.
        assertTrue(texts(top).containsAll(listOf("最新バージョンを確認", "規約", "ライセンス")))

        // The licences row is clicked before the latest-version row, so the expected list shows
        // that opened follows the click order, not the row order, and that the terms handler never
        // runs.
        rows[2].config[SemanticsActions.OnClick].action!!.invoke()
        rows[0].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("licenses", "latest"), opened)
    }
}
