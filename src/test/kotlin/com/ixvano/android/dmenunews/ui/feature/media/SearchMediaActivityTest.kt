/*
 * Runs the provider search screen against the BackendRule stub. With no word it must list 東都新聞.
 * Typing 湾岸 through the text field's SetText action must narrow the list to 湾岸経済 and drop 東都新聞.
 * Clicking that row must start MediaTimelineActivity. Rows are found in the unmerged semantics
 * tree, where a text node and its clickable row are separate nodes.
 */
package com.ixvano.android.dmenunews.ui.feature.media

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.composeRoot
import com.ixvano.android.dmenunews.ui.feature.keyword.all
import com.ixvano.android.dmenunews.ui.feature.keyword.idle
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The provider search screen, injected through the app's graph, lists the providers matching the typed word; a row opens its timeline. */
@RunWith(RobolectricTestRunner::class)
class SearchMediaActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun searchingAWordListsTheMatchingProviderAndOpensItsTimeline() {
        val controller = Robolectric.buildActivity(SearchMediaActivity::class.java).setup()
        val activity = controller.get()
        // without a word, the selectable providers are listed
        assertTrue(idle(activity) { "東都新聞" in it }.toString(), "東都新聞" in idle(activity) { "東都新聞" in it })
        all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("湾岸"))
        // The wait ends only when the match shows and the other provider is gone, so a list that
        // has not yet been filtered cannot pass.
        val texts = idle(activity) { "湾岸経済" in it && "東都新聞" !in it }
        assertTrue(texts.toString(), "湾岸経済" in texts && "東都新聞" !in texts)
        all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> n.config.getOrNull(SemanticsActions.SetText) == null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "湾岸経済" } }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        // The idle lets the click's start request post before the shadow is asked for the next
        // started activity.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MediaTimelineActivity::class.java.name, started?.component?.className)
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }
}
