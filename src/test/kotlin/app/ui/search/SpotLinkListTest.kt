/*
 * Renders SpotLinkList with two links inside AppTheme and watches which link texts lie within the
 * root's width, to follow the pager's automatic scrolling. now() reads the semantics tree afresh
 * each time. waitFor repeats its check until the expected link is the only one in view: first B,
 * then A again, then B again.
 */
package app.ui.search

import ads.source.types.DefaultAdsType
import ads.source.types.SpotLink
import ads.source.types.SpotLinks
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.ArticleFontSize
import app.theme.AppTheme
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.composeRoot
import com.ixvano.android.dmenunews.waitFor
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpotLinkListTest {

    private val analytics = RecordingAnalytics()

    /** Collects the link texts drawn inside the root's width (the pager's other pages lie outside it). */
    private fun shown(node: SemanticsNode, width: Float, out: MutableList<String>) {
        // Bounds are in root coordinates, so pages scrolled out of view have left or right edges
        // outside 0 to width.
        val b = node.boundsInRoot
        // A node counts as visible if it overlaps the range from 0 to width. For example, with
        // width 1080 a page whose left edge is at 1080 is excluded.
        if (b.left < width && b.right > 0f) {
            // Only texts starting with "link" are kept, which skips any other labels in the list.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.startsWith("link")) out += it.text }
        }
        node.children.forEach { shown(it, width, out) }
    }

    @Test
    fun autoScrollMovesOnToTheNextLinkAndKeepsCycling() {
        // Both links share the same category, colours and ads type and differ only in their text.
        val links = listOf("link A", "link B").map { SpotLink("cat", "#112233", "#FFFFFF", it, DefaultAdsType.INSTANCE) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(isDark = false, fontSize = MutableStateFlow(ArticleFontSize.NORMAL), analyticsService = analytics) {
                SpotLinkList(SpotLinks(links), {}, true, Modifier)
            }
        }
        // Running the main looper composes the first page before the first read.
        shadowOf(Looper.getMainLooper()).idle()
        fun now(): List<String> {
            val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
            return mutableListOf<String>().also { shown(root, root.size.width.toFloat(), it) }
        }
        // At first only the first link is in view.
        assertEquals(listOf("link A"), now())
        // The interval (3 s, real time) moves the pager on to the second link; past the last link it
        // comes back to the first through the wrap copy, and goes on from there.
        waitFor { now() == listOf("link B") }
        // Confirms the pager stayed on link B after the wait ended.
        assertEquals(listOf("link B"), now())
        // Seeing link A again after link B shows the pager has wrapped past the last link.
        waitFor { now() == listOf("link A") }
        // Link B coming back once more shows the cycle keeps going after the wrap.
        waitFor { now() == listOf("link B") }
        assertEquals(listOf("link B"), now())
    }
}
