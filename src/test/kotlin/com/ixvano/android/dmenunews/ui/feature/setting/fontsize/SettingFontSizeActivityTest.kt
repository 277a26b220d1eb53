/*
 * Opens the font size screen and checks its size labels. It then clicks the row holding "大" and
 * polls the app graph's settings observer until its value becomes the large size. has and find
 * search the unmerged Compose semantics tree recursively: has looks for a text, and find looks for
 * the deepest clickable node holding it.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.fontsize

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.ArticleFontSize
import app.di.factory.ServiceGraph
import app.settings4.SettingsObserver
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.composeRoot
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The font size screen, injected through the app's graph, lists the sizes; choosing one stores it. */
@RunWith(RobolectricTestRunner::class)
class SettingFontSizeActivityTest {

    /**
     * Matches whole text entries only, at this node or in any descendant.
     */
    private fun has(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { has(it, text) }

    /** The innermost clickable node holding [text]. */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        // Depth first: a clickable descendant holding the text is preferred over this node.
        node.children.forEach { c -> find(c, text)?.let { return it } }
        return if (node.config.getOrNull(SemanticsActions.OnClick) != null && has(node, text)) node else null
    }

    @Test
    fun choosingLargeStoresTheLargeSize() {
        val controller = Robolectric.buildActivity(SettingFontSizeActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val texts = StartApp.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("最小", "標準", "最大")))
        val rootNode = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // Matching is by exact equality, so "大" does not match "最大" and finds only the large row.
        val row = find(rootNode, "大") ?: error("no clickable large row in $texts")
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val end = System.currentTimeMillis() + 5_000
        // The observer is taken from the app's generated component and cast to its concrete type
        // so that its current value can be read.
        val graph = (activity.application as DmenunewsApp).generatedComponent() as ServiceGraph
        val settings = graph.settingsObserverProvider.get() as SettingsObserver
        // The choice may be stored after the click returns. The loop therefore idles until the
        // observed value is LARGE or the 5 s deadline set above passes.
        while (System.currentTimeMillis() < end && settings.observeSettings().value != ArticleFontSize.LARGE) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertEquals(ArticleFontSize.LARGE, settings.observeSettings().value)
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
