package com.ixvano.android.dmenunews.ui.feature.article

import androidx.test.core.app.ApplicationProvider
import app.di.network.NetworkModule
import com.ixvano.android.dmenunews.StartApp
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/** The article screen, opened with an article id and injected through the app's graph, shows that article from the backend. */
@RunWith(RobolectricTestRunner::class)
class ArticleActivityTest {

    @Test
    fun showsTheArticleFromTheBackend() {
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val intent = ArticleActivity.createIntent(ApplicationProvider.getApplicationContext(), "a1001", null, false, false)
            val activity = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
            var texts = emptyList<String>()
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end && "衆院選の投票率が上昇" !in texts) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                texts = StartApp.texts(activity.window.decorView)
            }
            assertTrue(texts.toString(), "衆院選の投票率が上昇" in texts)
        } finally {
            backend.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }
}
