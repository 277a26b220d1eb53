/*
 * Starts the main screen through HomeScreenTest with tutorial_view_list set as a remote config
 * default, and with Firebase measurement replaced by a shadow. The test waits for the tab order
 * tutorial, checks that its shown flag is stored, and closes it by calling its click action. It
 * then waits for the login promotion and checks its flag. After closing that too, it waits until
 * the promotion's title is gone from the screen.
 */
package app.tutorial

import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import app.preferences.ThemeStore
import app.preferences.UserPreferenceStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.DmenunewsApp
import homeui.HomeScreenTest
import homeui.NoMeasurementServiceAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The main screen's start tutorials come from the launch processes when remote config turns them on: the tab order
 * tutorial first; closing it lets the login promotion (remote config's title and text) follow. Each is marked shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoMeasurementServiceAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class MainScreenTutorialsTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun tabOrderTutorialThenLoginPromotionShowAndCloseAndAreMarkedShown() {
        // Both tutorials are turned on with a count of 1. The title and text of the login entry
        // are the strings the test later looks for on screen.
        val config = """{"tabsort":{"view":true,"count":1},"login":{"view":true,"count":1,"title":"ログインのご案内","text":"dアカウントでもっと便利に"}}"""
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("tutorial_view_list" to config))
        // The main looper is run until the defaults task finishes, so the config is in place
        // before the screen is created.
        while (!defaults.isComplete) ShadowLooper.idleMainLooper()
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val controller = HomeScreenTest.mainScreenController()
        val activity = controller.get()

        assertTrue(HomeScreenTest.waitForText(activity, "タブの並び替え").contains("タブの並び替え"))
        // The tab order flag is already stored as done while its tutorial is on screen.
        assertTrue(runBlocking { (graph.themeStoreProvider.get() as ThemeStore).getDisplayDone().first() })
        // The OnClick semantics action is called directly instead of sending a touch gesture.
        HomeScreenTest.findText(activity, "閉じる")!!.config[SemanticsActions.OnClick].action!!.invoke()

        val texts = HomeScreenTest.waitForText(activity, "ログインのご案内")
        assertTrue(texts.toString(), "dアカウントでもっと便利に" in texts && "タブの並び替え" !in texts)
        // The login promotion's stored flag is true by the time its popup shows.
        assertTrue(runBlocking { (graph.userPreferenceStoreProvider.get() as UserPreferenceStore).getIsLoginPromotionPopupFlow().first() })
        HomeScreenTest.findText(activity, "閉じる")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        // Closing is not immediate, so the test repeats the wait up to 50 more times while the
        // title is still present.
        var after = HomeScreenTest.waitForText(activity, "トップ")
        for (i in 0 until 50) if ("ログインのご案内" in after) after = HomeScreenTest.waitForText(activity, "トップ")
        assertTrue(after.toString(), "ログインのご案内" !in after)
        ShadowLooper.idleMainLooper()
        // The activity is destroyed at the end so its screen does not stay alive after the test.
        controller.destroy()
    }
}
