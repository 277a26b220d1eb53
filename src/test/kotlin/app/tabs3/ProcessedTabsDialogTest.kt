package app.tabs3

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.continuations.ProcessedTabRepository
import app.ranking.ProcessedTab
import app.tabs2.TabId
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.StartApp
import homeui.HomeScreenTest
import homeui.NoMeasurementServiceAnalytics
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A tab the app removed (a processed tab waiting for its delete dialog) is told at launch: the launch's remove-tab
 * process hands it to the main screen, which on its next resume shows the processed-tabs dialog naming the tab; its
 * close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoMeasurementServiceAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class ProcessedTabsDialogTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun removedTabIsToldOnTheMainScreenAndCloseDismissesIt() {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val repository = graph.processedTabRepositoryProvider.get() as ProcessedTabRepository
        runBlocking { repository.saveTabs(listOf(ProcessedTab(TabId("genre_old"), "旧特集", showAddDialog = false, showDeleteDialog = true))).getOrThrow() }
        val controller = HomeScreenTest.mainScreenController()
        val activity = controller.get() as FragmentActivity
        HomeScreenTest.waitForText(activity, "国内")
        val main = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment!!
        var dialog: ProcessedTabsDialogFragment? = null
        val end = System.currentTimeMillis() + 30_000
        while (dialog == null && System.currentTimeMillis() < end) {
            // The dialog comes on a resume after the launch's process handed the removed tabs on.
            controller.pause().resume()
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            dialog = main.childFragmentManager.findFragmentByTag("processed_tabs_dialog") as ProcessedTabsDialogFragment?
        }
        val window = dialog!!.requireDialog().window!!.decorView
        var texts = emptyList<String>()
        while (texts.none { "旧特集" in it } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts = StartApp.texts(window)
        }
        assertTrue(texts.toString(), texts.any { "旧特集" in it })

        StartApp.click(window, "閉じる")
        ShadowLooper.idleMainLooper()
        assertNull(main.childFragmentManager.findFragmentByTag("processed_tabs_dialog"))
        controller.destroy()
    }
}
