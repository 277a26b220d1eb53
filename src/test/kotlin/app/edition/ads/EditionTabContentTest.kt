package app.edition.ads

import androidx.compose.ui.semantics.SemanticsActions
import app.di.network.NetworkModule
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import homeui.HomeScreenTest
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/** The main screen's 朝刊 item shows the current editions' rows (the backend's timeline) and a row's tap opens that article. */
@RunWith(RobolectricTestRunner::class)
class EditionTabContentTest {
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    @Test
    fun editionItemShowsTheEditionsRowsAndARowTapOpensTheArticle() {
        val controller = HomeScreenTest.mainScreenController()
        val activity = controller.get()
        HomeScreenTest.waitForText(activity, "朝刊")
        HomeScreenTest.findText(activity, "朝刊")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val texts = HomeScreenTest.waitForText(activity, "衆院選の投票率が上昇")
        assertTrue(texts.toString(), "衆院選の投票率が上昇" in texts)

        HomeScreenTest.findText(activity, "衆院選の投票率が上昇")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, started?.component?.className)
        assertEquals("a1001", started.getStringExtra("article_id"))
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }
}
