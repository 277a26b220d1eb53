/*
 * Opens the search result screen with an intent built by the screen's own factory for one keyword
 * id and title. It runs against a local stub backend whose address the app gets through a system
 * property. The test waits until the keyword's articles are listed and checks that an unrelated
 * headline is absent. It then invokes the click action of one article's node and expects the
 * article screen to be the next started activity.
 */
package com.ixvano.android.dmenunews.ui.feature.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.network.NetworkModule
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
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

/** The news search result screen, injected through the app's graph, lists the searched keyword's articles; a row opens the article. */
@RunWith(RobolectricTestRunner::class)
class SearchNewsResultActivityTest {

    @Test
    fun listsTheKeywordsArticlesAndOpensOne() {
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            // The screen gets its keyword only through createIntent. The title passed here is
            // expected back among the screen's texts below.
            val intent = SearchNewsResultActivity.createIntent(ApplicationProvider.getApplicationContext(), "keyword_baseball", "野球")
            val activity = Robolectric.buildActivity(SearchNewsResultActivity::class.java, intent).setup().get()
            // Waits for one headline, then checks the title, both matching headlines and the
            // absence of a non-matching one in that same snapshot.
            val texts = idle(activity) { "新人王の発表" in it }
            assertTrue(texts.toString(), "野球" in texts && "野球の日本一が決まる" in texts && "新人王の発表" in texts && "衆院選の投票率が上昇" !in texts)

            // Here the text node itself must carry OnClick, because no parent is climbed to. first
            // throws if no node holds the headline.
            all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "新人王の発表" } }
                .config[SemanticsActions.OnClick].action!!()
            // Only one 100 ms idle runs before the started intent is read, with no retry loop.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(ArticleActivity::class.java.name, started?.component?.className)
        } finally {
            backend.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }
}
