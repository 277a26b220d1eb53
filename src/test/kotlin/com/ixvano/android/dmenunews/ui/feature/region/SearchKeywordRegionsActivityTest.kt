/*
 * Drives the region keyword search screen against the BackendRule stub. It sets the stored tabs to
 * one genre tab, types 千代田 into the search field and taps the found row. Tapping the noted row
 * must then close the note and leave the repository reporting an earlier add. The file also holds
 * the tap helper shared by the region screens' tests. That helper waits for the text with
 * HomeScreenTest.waitForText and clicks the nearest clickable node found by walking up from the
 * text.
 */
package com.ixvano.android.dmenunews.ui.feature.region

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.continuations.UserTabRepository
import app.ranking.UserTab
import app.tabs2.TabId
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.composeRoot
import com.ixvano.android.dmenunews.ui.feature.keyword.all
import com.ixvano.android.dmenunews.ui.feature.keyword.idle
import homeui.HomeScreenTest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Region keyword search: a found region's tap adds its tab; the first tab ever added is noted until tapped. */
@RunWith(RobolectricTestRunner::class)
class SearchKeywordRegionsActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theFirstRegionAddFromAKeywordIsNotedUntilTapped() {
        val repository = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph.userTabRepositoryProvider.get() as UserTabRepository
        // The single genre tab and the resetTabAdded call give this test the starting state it
        // needs, in which this add is expected to show the first-add note.
        runBlocking { repository.saveTabs(listOf(UserTab(TabId("genre_a"), "ジャンルA", true, false, true, false))); repository.resetTabAdded() }
        val controller = Robolectric.buildActivity(SearchKeywordRegionsActivity::class.java).setup()
        val activity = controller.get()
        all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("千代田"))
        tap(activity, "千代田区")
        tap(activity, "千代田区 追加済み")
        // idle waits until the noted text has gone, and only then must the dialog state be null.
        assertTrue(idle(activity) { "千代田区 追加済み" !in it }.toString(), activity.viewModel.addTabDialog.value == null)
        // After the note is tapped, the repository must still report that a tab has been added
        // before.
        assertEquals(true, runBlocking { repository.hasAddedTabBefore().getOrThrow() })
        controller.destroy()
    }
}

/** Taps the row showing [text] once it shows (the region screens' tests). */
internal fun tap(activity: android.app.Activity, text: String) {
    // A lazy list's new rows show when the view draws.
    val texts = HomeScreenTest.waitForText(activity, text)
    assertTrue(texts.toString(), text in texts)
    // Finds the first node whose own text equals text, then climbs its parents to the first node
    // with OnClick. Either first call throws if nothing matches.
    all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
        .config[SemanticsActions.OnClick].action!!()
    // A short idle lets the click's effects, such as a started activity, post before callers read
    // them.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
}
