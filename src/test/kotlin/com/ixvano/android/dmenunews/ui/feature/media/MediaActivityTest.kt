package com.ixvano.android.dmenunews.ui.feature.media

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

/** The media settings screen, injected through the app's graph, lists the providers the backend serves. */
@RunWith(RobolectricTestRunner::class)
class MediaActivityTest {

    @Test
    fun listsTheProvidersFromTheBackend() {
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val activity = Robolectric.buildActivity(MediaActivity::class.java).setup().get()
            var texts = emptyList<String>()
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end && "東都新聞" !in texts) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                texts = StartApp.texts(activity.window.decorView)
            }
            assertTrue(texts.toString(), "東都新聞" in texts)
        } finally {
            backend.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }
}
