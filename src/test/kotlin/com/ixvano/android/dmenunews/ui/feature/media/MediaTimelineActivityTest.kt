/*
 * Starts a stub backend from a TSV data file on a free port and points the network layer at it
 * through a system property. It then opens the timeline for provider_101 and waits for an article
 * title. Clicking that title must start ArticleActivity, and clicking the add row must show the
 * added mark and store the provider as a tab. The finally block stops the server and clears the
 * property even when an assertion fails, so later tests never inherit the URL of a stopped server.
 */
package com.ixvano.android.dmenunews.ui.feature.media

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.continuations.UserTabRepository
import app.di.network.NetworkModule
import app.ranking.UserTab
import app.tabs2.TabId
import com.ixvano.android.dmenunews.DmenunewsApp
import kotlinx.coroutines.runBlocking
import app.media.ui.MediaTimelineIntents
import com.ixvano.android.dmenunews.composeRoot
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import com.ixvano.android.dmenunews.ui.feature.keyword.all
import com.ixvano.android.dmenunews.ui.feature.keyword.idle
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

/** A provider's timeline, injected through the app's graph, lists the provider's articles; a row opens the article; the add row stores its tab. */
@RunWith(RobolectricTestRunner::class)
class MediaTimelineActivityTest {

    @Test
    fun listsTheProvidersArticlesAndOpensOne() {
        // start(0) takes any free port, and baseUrl carries the port that was chosen; the property
        // is set before the activity is built so the screen's requests can reach this server.
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val repository = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph.userTabRepositoryProvider.get() as UserTabRepository
            // The app seeds its default tabs at start; the media goes after the first.
            runBlocking { repository.saveTabs(listOf(UserTab(TabId("genre_a"), "ジャンルA", true, false, true, false))) }
            val intent = MediaTimelineIntents.createIntent(ApplicationProvider.getApplicationContext(), "provider_101", "東都新聞", "")
            val controller = Robolectric.buildActivity(MediaTimelineActivity::class.java, intent).setup()
            val activity = controller.get()
            // idle runs the looper until the predicate holds on the screen texts, and the texts it
            // returns are used in the message if the assertion fails.
            val texts = idle(activity) { "衆院選の投票率が上昇" in it }
            assertTrue(texts.toString(), "東都新聞" in texts && "衆院選の投票率が上昇" in texts)

            // Takes the first semantics node whose own text equals the title and calls its click
            // action directly; config[OnClick] throws if that node has no click action.
            all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "衆院選の投票率が上昇" } }
                .config[SemanticsActions.OnClick].action!!()
            // One 100 ms idle lets the click's start request reach the shadow before
            // nextStartedActivity is read.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            assertEquals(ArticleActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

            // the add row stores the media as a user tab
            all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "タブに追加" } }
                .config[SemanticsActions.OnClick].action!!()
            // The added mark shows once the add has been handled; the repository is then read to
            // confirm that the tab was really stored.
            val added = idle(activity) { "追加済み" in it }
            assertTrue(added.toString(), "東都新聞" in runBlocking { repository.loadTabs().getOrThrow().map { it.name } })
            ShadowLooper.idleMainLooper()
            controller.destroy()
        } finally {
            // Stopping the server and clearing the property in finally keeps later tests off this
            // port even after a failure.
            backend.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }
}
