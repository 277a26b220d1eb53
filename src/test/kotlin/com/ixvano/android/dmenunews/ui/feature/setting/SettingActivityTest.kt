/*
 * Exercises the settings screen under Robolectric. After setup it swaps in a recording analytics
 * service so each tap's reported transitions can be compared in order. Rows are found and tapped
 * by their visible text through StartApp helpers, and the started intent is read from the
 * activity's shadow. Remote config defaults supply the guide and support addresses. One test makes
 * unresolvable intents fail, and another writes a stored value through the app graph's database
 * before launch. Each test ends by idling the main looper and driving its controller to destroy.
 */
package com.ixvano.android.dmenunews.ui.feature.setting

import com.ixvano.android.dmenunews.ui.feature.setting.push.SettingPushActivity
import com.ixvano.android.dmenunews.ui.feature.setting.tab.SettingTabSortActivity
import android.content.Intent
import androidx.datastore.preferences.core.edit
import app.account.ThemeMode
import app.screen.AppSettingDarkTheme
import app.screen.AppSettingFont
import app.screen.AppSettingPush
import app.screen.DisplaySettingTab
import app.screen.RelatedSiteMyDocomo
import app.screen.SupportAboutNewsApp
import app.screen.SupportHowToUse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.analytics.parameter.InAppWebView
import com.ixvano.android.dmenunews.analytics.parameter.RelatedSite
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import androidx.test.core.app.ApplicationProvider
import app.database.SdkDatabaseHolder
import app.di.factory.ServiceGraph
import app.settings.WeatherUpdateDatetime
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.AuthSdk
import com.ixvano.android.dmenunews.analytics.parameter.SettingTop
import com.ixvano.android.dmenunews.ui.feature.auth.AuthActivity
import com.ixvano.android.dmenunews.StartApp
import kotlinx.coroutines.runBlocking
import com.ixvano.android.dmenunews.ui.feature.about.AboutActivity
import com.ixvano.android.dmenunews.ui.feature.setting.darkmode.SettingDarkModeActivity
import com.ixvano.android.dmenunews.ui.feature.setting.fontsize.SettingFontSizeActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The settings screen, injected through the app's graph, lists its sections; its rows open their screens. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun rowsOpenDarkModeFontSizeAboutPushAndTabSort() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val activity = controller.get()
        val analytics = RecordingAnalytics()
        // The recorder replaces the injected service only after setup. Events sent while the
        // screen was created are therefore not recorded; only those from the taps below are.
        activity.analyticsService = analytics
        // Lets the first composition settle before the texts are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val view = activity.window.decorView
        val texts = StartApp.texts(view)
        assertTrue(texts.toString(), texts.containsAll(listOf("設定", "アカウント", "未ログイン", "ダークモード", "文字サイズ", "このアプリについて")))
        // Each row is tapped and checked in turn. nextStartedActivity removes the intent it
        // returns, so each check sees only the start caused by that row.
        listOf(
            "ダークモード" to SettingDarkModeActivity::class.java,
            "文字サイズ" to SettingFontSizeActivity::class.java,
            "このアプリについて" to AboutActivity::class.java,
            "プッシュ通知" to SettingPushActivity::class.java,
            "タブの並べ替え" to SettingTabSortActivity::class.java,
        ).forEach { (row, screen) ->
            assertTrue(row, StartApp.click(view, row))
            assertEquals(row, screen.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
        // Each row reports its transition from the settings screen with its button id.
        assertEquals(
            listOf(AppSettingDarkTheme.INSTANCE, AppSettingFont.INSTANCE, SupportAboutNewsApp.INSTANCE, AppSettingPush.INSTANCE, DisplaySettingTab.INSTANCE),
            analytics.events.filterIsInstance<EventTransition>().map { it.buttonId },
        )
        // Queued main-looper work is run before and after the screen is destroyed, so none is left
        // pending when the test ends.
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun signedOutAccountRowOpensSignInAndReportsTheTransition() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val activity = controller.get()
        val analytics = RecordingAnalytics()
        activity.analyticsService = analytics
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(StartApp.click(activity.window.decorView, "未ログイン"))
        // The sign-in screen may be started only after the tap returns. The loop therefore idles
        // in 100 ms steps for up to 5 s, taking the next started intent each round.
        var started: String? = null
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && started == null) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            started = shadowOf(activity).nextStartedActivity?.component?.className
        }
        assertEquals(AuthActivity::class.java.name, started)
        // single fails if the tap reported no transition or more than one.
        val transition = analytics.events.filterIsInstance<EventTransition>().single()
        assertEquals(SettingTop, transition.currentScreenName)
        assertEquals(AuthSdk, transition.destinationScreenName)
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun descriptionOpensTheUserGuideInTheAppAndSupportItsPageOutside() {
        // The addresses come from the remote config: what the app reads for them is what the rows open.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("app_userguide_url" to "https://guide.example/howto.html", "dmn_support_url" to "https://support.example/contact.html")
        )
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val activity = controller.get()
        val analytics = RecordingAnalytics()
        activity.analyticsService = analytics
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The expected addresses are read through the activity's own link use case, so they are
        // whatever the app resolves rather than the literals above. The non-empty check shows that
        // the defaults reached it.
        val urls = activity.dmLinkOpener.getDmnLinkUseCase.loadUrls()
        assertTrue(urls.toString(), urls.userGuideUrl.isNotEmpty() && urls.dmnSupportUrl.isNotEmpty())
        val view = activity.window.decorView
        assertTrue(StartApp.click(view, "説明"))
        val guide = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, guide?.component?.className)
        // The guide opens in the in-app web view, with the address in its "url" extra.
        assertEquals(urls.userGuideUrl, guide.getStringExtra("url"))
        assertTrue(StartApp.click(view, "お問い合わせ"))
        val support = shadowOf(activity).nextStartedActivity
        // The support page leaves the app as an ACTION_VIEW intent, with the address as its data.
        assertEquals(Intent.ACTION_VIEW, support?.action)
        assertEquals(urls.dmnSupportUrl, support.dataString)
        // Drawn dark, the guide is its dark page.
        ThemeMode.ON.applyToApp()
        assertTrue(StartApp.click(view, "説明"))
        // In dark mode, the guide address gets "-dark" before each ".html". For example, a path
        // ending in howto.html becomes howto-dark.html.
        assertEquals(urls.userGuideUrl.replace(".html", "-dark.html"), shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        val transitions = analytics.events.filterIsInstance<EventTransition>()
        // Three taps give three transitions in tap order: the guide, the support page, then the
        // guide again.
        assertEquals(listOf(InAppWebView, RelatedSite, InAppWebView), transitions.map { it.destinationScreenName })
        assertEquals(listOf(SupportHowToUse.INSTANCE, RelatedSiteMyDocomo.INSTANCE, SupportHowToUse.INSTANCE), transitions.map { it.buttonId })
        // Restores the system-following mode so that later tests are not drawn dark.
        ThemeMode.FOLLOW_SYSTEM.applyToApp()
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aRowWhosePageNoAppOpensLeavesTheScreenUp() {
        // No app on the device views the support address (the remote config's default here: this test fetches none).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("dmn_support_url" to "https://support.example/contact.html"))
        // With activity checking on, starting an intent that no activity resolves throws instead
        // of being recorded. This models a device with no app for the address.
        shadowOf(ApplicationProvider.getApplicationContext<DmenunewsApp>()).checkActivities(true)
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val activity = controller.get()
        val analytics = RecordingAnalytics()
        activity.analyticsService = analytics
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The row is still found and tapped, so click returns true.
        assertTrue(StartApp.click(activity.window.decorView, "お問い合わせ"))
        // When the page cannot be opened, the screen stays up and no event at all is recorded.
        assertTrue(!activity.isFinishing && analytics.events.isEmpty())
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aServiceCountsAsSetOnlyOnceItsSettingWasSaved() {
        // The app's generated component gives the same database holder that the screen reads its
        // service settings from.
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().generatedComponent() as ServiceGraph
        val store = (graph.sdkDatabaseHolderProvider.get() as SdkDatabaseHolder).database
        // runBlocking waits until the edit is committed, so the weather key is already stored when
        // the screen is built.
        runBlocking { store.edit { it[WeatherUpdateDatetime.instance.key] = "202612150900" } }
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val activity = controller.get()
        var texts = emptyList<String>()
        val end = System.currentTimeMillis() + 5_000
        // A service's status is the text right after its name in the screen's text list. If "天気"
        // is not yet shown, indexOf gives -1, so index 0 is read. The loop then keeps idling
        // unless that first text happens to be "設定済み".
        while (System.currentTimeMillis() < end && texts.getOrNull(texts.indexOf("天気") + 1) != "設定済み") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts = StartApp.texts(activity.window.decorView)
        }
        assertEquals(texts.toString(), "設定済み", texts[texts.indexOf("天気") + 1])
        // A service with nothing stored stays at "未設定".
        assertEquals(texts.toString(), "未設定", texts[texts.indexOf("乗換") + 1])
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
