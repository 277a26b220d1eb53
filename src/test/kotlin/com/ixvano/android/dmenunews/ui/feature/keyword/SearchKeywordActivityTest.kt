/*
 * Tests the free-word keyword screen by driving its Compose semantics tree. all flattens that tree
 * depth first, idle polls the window texts until a condition holds, and
 * assertSearchListsMatchingKeywords runs the whole search-and-follow scenario for whichever
 * activity class it is given. Each scenario starts a backend server on a free port, publishes its
 * URL in the network module's property before the activity is built, and stops the server and
 * clears the property in finally. Text is entered through the SetText action; a search starts
 * either from the search label's click action or from the field's IME action.
 */
package com.ixvano.android.dmenunews.ui.feature.keyword

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.continuations.UserTabRepository
import app.di.network.NetworkModule
import app.ranking.UserTab
import app.tabs2.TabId
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.composeRoot
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/** The free-word keyword screen, injected through the app's graph, lists the backend's keywords matching the typed word; a tapped one is followed as a user tab. */
@RunWith(RobolectricTestRunner::class)
class SearchKeywordActivityTest {

    /**
     * Runs the shared scenario with this screen's class.
     */
    @Test
    fun searchingAWordListsTheMatchingKeywords() = assertSearchListsMatchingKeywords(SearchKeywordActivity::class.java)

    /** The keyboard's search action searches; 読み込み中 shows only once a search runs, not while a word is typed. */
    @Test
    fun theKeyboardsSearchActionSearches() {
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val controller = Robolectric.buildActivity(SearchKeywordActivity::class.java).setup()
            val activity = controller.get()
            idle(activity) { "検索" in it }
            // A lambda rather than a value, so each call walks a fresh semantics tree after
            // recomposition; the field is the first node that offers SetText.
            val field = { all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null } }
            field().config[SemanticsActions.SetText].action!!(AnnotatedString("野球"))
            // Idles 500 ms so that any delayed reaction to typing would show before the check.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            val typed = StartApp.texts(activity.window.decorView)
            assertTrue(typed.toString(), "読み込み中" !in typed)
            field().config[SemanticsActions.OnImeAction].action!!()
            // At least two texts containing the word: the field's own text plus one or more
            // results.
            val texts = idle(activity) { it.count { t -> "野球" in t } >= 2 }
            assertTrue(texts.toString(), texts.count { "野球" in it } >= 2)
            ShadowLooper.idleMainLooper()
            controller.destroy()
        } finally {
            backend.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }
}

/**
 * Pre-order: the node first, then each child's subtree in order; recursion depth follows the depth
 * of the tree.
 */
internal fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

/**
 * Returns the last texts seen even if the condition never held, leaving the caller to assert. It
 * checks once before idling, so a condition that is already met costs no looper time.
 */
internal fun idle(activity: Activity, until: (List<String>) -> Boolean): List<String> {
    var texts = StartApp.texts(activity.window.decorView)
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end && !until(texts)) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        texts = StartApp.texts(activity.window.decorView)
    }
    return texts
}

/**
 * The keyword screen's job: started through the app's graph, a search for 野球 lists the backend's matching keywords and
 * none that does not match; tapping the result stores it as a user tab.
 */
internal fun assertSearchListsMatchingKeywords(activityClass: Class<out Activity>) {
    // Port 0 means any free port; baseUrl gives the one taken.
    val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
    System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
    try {
        val repository = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph.userTabRepositoryProvider.get() as UserTabRepository
        // The app seeds its default tabs at start; a followed keyword goes after the first.
        runBlocking { repository.saveTabs(listOf(UserTab(TabId("genre_a"), "ジャンルA", true, false, true, false))) }
        val controller = Robolectric.buildActivity(activityClass).setup()
        val activity = controller.get()
        // Waits for the search label, so the semantics tree already holds the input field.
        idle(activity) { "検索" in it }
        val nodes = all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // This node list serves once; later lookups walk the tree again because typing recomposes
        // it.
        nodes.first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("野球"))
        // Lets the typed text reach the screen's state before the search is clicked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The label node may not carry the click itself. Its parent is used if that has OnClick,
        // otherwise the label node, whose OnClick must then exist or the lookup throws.
        all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "検索" } }
            .let { it.parent!!.takeIf { p -> p.config.getOrNull(SemanticsActions.OnClick) != null } ?: it }
            .config[SemanticsActions.OnClick].action!!()
        // the typed word plus at least one result row naming it; nothing that does not match
        val texts = idle(activity) { it.count { t -> "野球" in t } >= 2 }
        // Also fails if any text mentions the non-matching keyword that the backend data holds.
        assertTrue(texts.toString(), texts.count { "野球" in it } >= 2 && texts.none { "映画" in it })
        // Picks a text equal to the word that is not the editable field, then climbs to the
        // nearest ancestor with OnClick, which is the result row.
        all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> n.config.getOrNull(SemanticsActions.SetText) == null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "野球" } }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        // Reloads on every call; getOrThrow surfaces a failed load as an exception.
        val tabs = { runBlocking { repository.loadTabs().getOrThrow().map { it.name } } }
        val end = System.currentTimeMillis() + 10_000
        // Follows are confirmed by the saved tab, so this polls the store rather than the UI, 10 s
        // at most.
        while (System.currentTimeMillis() < end && "野球" !in tabs()) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(tabs().toString(), "野球" in tabs())
        ShadowLooper.idleMainLooper()
        controller.destroy()
    } finally {
        backend.stop()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }
}
