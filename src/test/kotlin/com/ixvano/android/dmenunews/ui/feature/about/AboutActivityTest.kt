package com.ixvano.android.dmenunews.ui.feature.about

import com.ixvano.android.dmenunews.StartApp
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The about page, injected through the app's graph, starts and shows its links. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun showsTheAboutLinks() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val texts = StartApp.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("最新バージョンを確認", "ライセンス")))
    }
}
