package com.ixvano.android.dmenunews.ui.feature.media

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.network.NetworkModule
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

/** A provider's timeline, injected through the app's graph, lists the provider's articles; a row opens the article. */
@RunWith(RobolectricTestRunner::class)
class MediaTimelineActivityTest {

    @Test
    fun listsTheProvidersArticlesAndOpensOne() {
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val intent = MediaTimelineIntents.createIntent(ApplicationProvider.getApplicationContext(), "provider_101", "東都新聞", "")
            val controller = Robolectric.buildActivity(MediaTimelineActivity::class.java, intent).setup()
            val activity = controller.get()
            val texts = idle(activity) { "衆院選の投票率が上昇" in it }
            assertTrue(texts.toString(), "東都新聞" in texts && "衆院選の投票率が上昇" in texts)

            all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "衆院選の投票率が上昇" } }
                .config[SemanticsActions.OnClick].action!!()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            assertEquals(ArticleActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
            ShadowLooper.idleMainLooper()
            controller.destroy()
        } finally {
            backend.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }
}
