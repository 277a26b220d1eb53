/*
 * Calls the ToolbarSlots and ContentSlots composable lambdas directly with the current composer,
 * inside AppTheme. It then walks the unmerged semantics tree and collects texts and content
 * descriptions in tree order. The expected list shows that emptyContent adds nothing, closeIcon
 * adds a "close" description and neverDisplayedText adds its label.
 */
package app.ui.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.ArticleFontSize
import app.theme.AppTheme
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.composeRoot
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolbarSlotsTest {

    private val analytics = RecordingAnalytics()

    /**
     * The walk is depth-first with a node before its children. Descriptions get a "desc:" prefix
     * so they can be told apart from texts.
     */
    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "desc:$it" }
        node.children.forEach { collect(it, out) }
    }

    @Test
    fun javaSlotLambdasDrawLibraryTextAndIconUnderAppTheme() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(isDark = false, fontSize = MutableStateFlow(ArticleFontSize.NORMAL), analyticsService = analytics) {
                Column {
                    // The compiled-shape Java lambdas run on the caller's composer, as the screens invoke them.
                    ToolbarSlots.emptyContent.invoke(currentComposer, 0)
                    // Each lambda is passed the composer of the surrounding Column and a zero int
                    // argument.
                    ToolbarSlots.closeIcon.invoke(currentComposer, 0)
                    ContentSlots.neverDisplayedText.invoke(currentComposer, 0)
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val out = mutableListOf<String>()
        // The unmerged tree keeps each child's own text and description, instead of merging them
        // into a parent.
        collect(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, out)
        // The order follows the call order, and emptyContent adds no entry.
        assertEquals(listOf("desc:close", "今後表示しない"), out)
    }
}
