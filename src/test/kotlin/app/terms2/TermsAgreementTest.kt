package app.terms2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.NoMessagingServiceTopics
import com.ixvano.android.dmenunews.StartApp
import homeui.HomeScreenTest
import homeui.NoMeasurementServiceAnalytics
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Agreeing to the terms at a first start resets the tutorials' shown flags (the lottery's starts as shown): the daily
 * lottery tutorial that remote config turns on then shows from the launcher at that first start, once the d-account
 * login dialog before it is closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoMeasurementServiceAnalytics::class, NoMessagingServiceTopics::class], instrumentedPackages = ["com.google.firebase.analytics", "com.google.firebase.messaging"])
class TermsAgreementTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun agreeingToTheTermsLetsTheLotteryTutorialShowAtTheFirstStart() {
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("tutorial_view_list" to """{"lottery":{"view":true,"count":1}}"""))
        while (!defaults.isComplete) ShadowLooper.idleMainLooper()
        val first = StartApp.launch(null, 60, agree = true)
        assertTrue(first.reached + " " + first.error, first.reached.endsWith("fragment_main"))
        // At that start the d-account login dialog's launch process comes before the lottery's: closing the dialog
        // lets the lottery tutorial show.
        val activity = first.activity!!
        val dialog = HomeScreenTest.waitForText(activity, "ログインのご案内")
        assertTrue(dialog.toString(), "ログインのご案内" in dialog && "毎日くじ" !in dialog)
        assertTrue(StartApp.click(activity.window.decorView, "閉じる"))
        val texts = HomeScreenTest.waitForText(activity, "毎日くじ")
        assertTrue(texts.toString(), "毎日くじ" in texts && "ログインのご案内" !in texts)
        ShadowLooper.idleMainLooper()
        first.controller?.destroy()
    }
}
