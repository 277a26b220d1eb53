package app.articleui

import androidx.test.core.app.ApplicationProvider
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** An article whose row carries a video shows the video's still with its duration (the detail list's videoPhoto row). */
@RunWith(RobolectricTestRunner::class)
class ArticleVideoTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun aVideoArticleShowsItsVideoStillAndDuration() {
        val intent = ArticleActivity.createIntent(ApplicationProvider.getApplicationContext(), "a1014", null, false, false)
        val controller = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup()
        fun shown(texts: List<String>) = "映画祭の受賞作" in texts && "1:30" in texts
        var texts = StartApp.texts(controller.get().window.decorView)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !shown(texts)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts = StartApp.texts(controller.get().window.decorView)
        }
        assertTrue(texts.toString(), shown(texts))
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
