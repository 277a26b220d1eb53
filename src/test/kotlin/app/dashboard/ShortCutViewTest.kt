package app.dashboard

import androidx.test.core.app.ApplicationProvider
import app.preferences.SyncStateStore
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
 * The top tab starts with its shortcut cards: the weather of the city in force (default 13101) and the fortune of the
 * stored sign (none: the day's first) from the backend stand-in; the daily lottery tutorial shows over them when
 * remote config turns it on, is marked shown and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoMeasurementServiceAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class ShortCutViewTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun topTabShowsWeatherAndFortuneCardsAndTheLotteryTutorial() {
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("tutorial_view_list" to """{"lottery":{"view":true,"count":1}}"""))
        while (!defaults.isComplete) ShadowLooper.idleMainLooper()
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        // The stored flag says the lottery tutorial was not shown yet (it starts as shown).
        val lotteryStore = graph.syncStateStoreProvider.get() as SyncStateStore
        runBlocking { lotteryStore.saveCheckXToken(false) }
        val controller = HomeScreenTest.mainScreenController()
        val activity = controller.get()

        HomeScreenTest.waitForText(activity, "天気 東京 12℃/4℃")
        HomeScreenTest.waitForText(activity, "占い おうし座 1位")
        // The lottery tutorial follows the launch processes before it.
        val texts = HomeScreenTest.waitForText(activity, "毎日くじ")
        assertTrue(texts.toString(), "天気 東京 12℃/4℃" in texts && "占い おうし座 1位" in texts && "毎日くじ" in texts)
        // Shown: the tutorial's process marks it (its store) as the screen reports it.
        var marked = runBlocking { lotteryStore.getDisplayDone().first() }
        for (i in 0 until 50) if (!marked) {
            HomeScreenTest.waitForText(activity, "トップ")
            marked = runBlocking { lotteryStore.getDisplayDone().first() }
        }
        assertTrue("lottery tutorial not marked shown", marked)
        HomeScreenTest.findText(activity, "閉じる")!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        var after = HomeScreenTest.waitForText(activity, "トップ")
        for (i in 0 until 50) if ("毎日くじ" in after) after = HomeScreenTest.waitForText(activity, "トップ")
        assertTrue(after.toString(), "毎日くじ" !in after)
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }
}
