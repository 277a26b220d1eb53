package app.dispatch3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth2.SignedOutRpCookieAuthRepository
import app.di.factory.ServiceGraph
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.NoMessagingServiceTopics
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity
import com.ixvano.android.dmenunews.ui.feature.setting.daccount.DaccountSettingActivity
import com.ixvano.android.dmenunews.waitFor
import homeui.NoMeasurementServiceAnalytics
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import news.genre.PushCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start registers the push key of every push category with the push server (the splash's start-up task):
 * the data id each registration gets back is stored for the next one, and each key is registered once. Each change
 * of the sign-in state registers each key once more (the sign-in handler's sync).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [NoMeasurementServiceAnalytics::class, NoMessagingServiceTopics::class], instrumentedPackages = ["com.google.firebase.analytics", "com.google.firebase.messaging"])
class PushKeyRegistrationAtStartTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun signOut() = runBlocking { SignedOutRpCookieAuthRepository().logout(); Unit }

    /** How often each key was registered, once [times] registrations of each came in and the app settled. */
    private fun registrations(times: Int): Map<String, Int> {
        waitFor { backend.server.pushKeyRegistrations.size >= times * PushCategory.entries.size }
        val settle = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < settle) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return backend.server.pushKeyRegistrations.groupingBy { it }.eachCount()
    }

    @Test
    fun theStartRegistersThePushKeyOfEachCategory() {
        val result = StartApp.launch(null, 30, agree = true)
        assertEquals("MainActivity at fragment_main", result.reached)
        val graph = (result.application as DmenunewsApp).generatedComponent() as ServiceGraph
        val dao = (graph.appDatabaseProvider.get() as AppDatabase).pushDataIdDao()
        fun registered() = PushCategory.entries.filter { runBlocking { dao.find(it.datastreamTypeId) } != null }
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && registered().size < PushCategory.entries.size) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertEquals(PushCategory.entries, registered())
        // Signed out, the start registers each key once: the sign-in handler's collectors (one per activity) see the
        // signed-out state the app starts in, which is no sign-in change.
        val settle = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < settle) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(PushCategory.entries.map { it.datastreamTypeId }.sorted(), backend.server.pushKeyRegistrations.sorted())
        ShadowLooper.idleMainLooper()
        result.controller?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aSignInThatSettingsFindsAndItsLogoutEachRegisterThePushKeysOnce() {
        NoMeasurementServiceAnalytics.loggedEvents.clear()
        val main = StartApp.launch(null, 30, agree = true).controller!!
        val once = PushCategory.entries.associate { it.datastreamTypeId to 1 }
        registrations(1)
        // 設定 reads the signed-out session again: no change. The user signs in (the sign-in stand-in); 設定 opened
        // again finds that sign-in with its session read.
        val signedOut = Robolectric.buildActivity(SettingActivity::class.java).setup()
        registrations(1)
        SignedOutRpCookieAuthRepository.signIn("rp-taro-0001")
        val signedIn = Robolectric.buildActivity(SettingActivity::class.java).setup()
        assertEquals(once.mapValues { 2 }, registrations(2))
        logOutRegistersEachKey(3, signedIn, signedOut, main)
    }

    @Test
    fun aStartSignedInRegistersOnceAndItsLogoutOnceMore() {
        NoMeasurementServiceAnalytics.loggedEvents.clear()
        SignedOutRpCookieAuthRepository.signIn("rp-taro-0001")
        val main = StartApp.launch(null, 30, agree = true).controller!!
        val once = PushCategory.entries.associate { it.datastreamTypeId to 1 }
        // The start's session read finds the sign-in: the state the app starts in, no change.
        assertEquals(once, registrations(1))
        logOutRegistersEachKey(2, main)
    }

    /** The logout on the account screen: each key once more ([times] in all), and the lost session is reported. */
    private fun logOutRegistersEachKey(times: Int, vararg opened: ActivityController<*>) {
        val account = Robolectric.buildActivity(DaccountSettingActivity::class.java,
            DaccountSettingActivity.createIntent(ApplicationProvider.getApplicationContext<Application>(), "taro")).setup()
        assertTrue(StartApp.click(account.get().window.decorView, "ログアウト"))
        assertEquals(PushCategory.entries.associate { it.datastreamTypeId to times }, registrations(times))
        assertEquals(1, NoMeasurementServiceAnalytics.loggedEvents.count { it == "event_session_expired" })
        ShadowLooper.idleMainLooper()
        (listOf(account) + opened).forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
    }
}
