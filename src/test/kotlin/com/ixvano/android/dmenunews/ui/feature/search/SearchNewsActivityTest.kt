/*
 * Drives the search screen under Robolectric against a local backend that serves a stub data file.
 * The backend's address reaches the app through a system property, and the finally block clears
 * that property again. The test finds Compose semantics nodes by their actions or texts and
 * invokes those actions directly. Between steps it idles the main looper so the screen can load
 * and recompose. It checks the pickup keywords, the filtered results for a typed word, and the
 * extras of the activity that a tapped result starts.
 */
package com.ixvano.android.dmenunews.ui.feature.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.network.NetworkModule
import com.ixvano.android.dmenunews.ui.feature.keyword.all
import com.ixvano.android.dmenunews.ui.feature.keyword.idle
import com.ixvano.android.dmenunews.composeRoot
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/**
 * The news search screen, injected through the app's graph: a typed word lists the backend's matching results, and a
 * tapped result opens the result screen with its category and the word.
 */
@RunWith(RobolectricTestRunner::class)
class SearchNewsActivityTest {

    /**
     * Returns this node if it carries an OnClick action, else climbs to the nearest ancestor that
     * does, since a text node inside a row is often not the clickable one. If no ancestor up to
     * the root has one, parent becomes null and the !! throws.
     */
    private fun SemanticsNode.clickable(): SemanticsNode =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent!!.clickable()

    @Test
    fun aSearchedResultOpensTheResultScreen() {
        // The base URL is read from the started server below rather than fixed, so the app is
        // pointed at whatever address this instance got.
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        // Set before the activity is built, because setup already triggers the screen's first
        // backend requests.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val activity = Robolectric.buildActivity(SearchNewsActivity::class.java).setup().get()
            // the pickup keywords come from the backend before any word is typed
            val start = idle(activity) { "注目のキーワード" in it && "映画" in it }
            assertTrue(start.toString(), "映画" in start)
            val nodes = { all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
            // The first node exposing a SetText action is taken as the search field, and its
            // action is called with the word instead of typing keys.
            nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("野球"))
            // Gives the text change 100 ms of main-looper time to recompose before the search
            // button is looked up.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "検索" } }
                .clickable().config[SemanticsActions.OnClick].action!!()
            // idle polls until the baseball headline is listed. The assertion then also requires a
            // non-matching headline to be absent, showing that the list is filtered by the word
            // rather than showing the whole data set.
            val texts = idle(activity) { "野球の日本一が決まる" in it }
            assertTrue(texts.toString(), "野球の日本一が決まる" in texts && "衆院選の投票率が上昇" !in texts)

            nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "野球の日本一が決まる" } }
                .clickable().config[SemanticsActions.OnClick].action!!()
            // The result screen may start only after the click returns. The loop therefore idles
            // in 100 ms steps for up to 10 s until an intent is queued. peek leaves the intent
            // queued, so the read below still gets it.
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end && shadowOf(activity).peekNextStartedActivity() == null) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            }
            val started = shadowOf(activity).nextStartedActivity
            // If nothing was started, the null class name fails here before the extras are read.
            assertEquals(SearchNewsResultActivity::class.java.name, started?.component?.className)
            assertEquals("fenmetia_a1005", started.getStringExtra("category_id"))
            assertEquals("野球", started.getStringExtra("keyword_title"))
        } finally {
            // The server is stopped and the property cleared even when an assertion fails, so
            // later tests neither hit this server nor inherit its address.
            backend.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }
}
