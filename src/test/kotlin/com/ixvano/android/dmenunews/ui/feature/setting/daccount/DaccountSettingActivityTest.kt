/*
 * Tests the account screen using a backend rule and a sign-in repository whose state outlives a
 * single test; the After hook resets it. One test signs in, waits for the account name on the
 * settings screen, and follows that row to the account screen through the started intent. It then
 * logs out there. The other test opens the account screen directly while signed out and taps its
 * settings row. waitFor polls the visible texts, has searches a node's subtree for a text, and
 * find returns the deepest clickable node holding a text.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.daccount

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.auth2.SignedOutRpCookieAuthRepository
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.composeRoot
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The d-account screen, injected through the app's graph, shows the session's account status; its settings row opens the account page. */
@RunWith(RobolectricTestRunner::class)
class DaccountSettingActivityTest {

    /**
     * As a JUnit rule, the backend is set up before and torn down after each test.
     */
    @get:Rule
    val backend = BackendRule()

    /** The sign-in stand-in back to signed out, whatever a test left. */
    @After
    fun signOut() = runBlocking { SignedOutRpCookieAuthRepository().logout(); Unit }

    /**
     * Polls the screen's texts in 100 ms steps for up to 10 s until text appears, then asserts
     * that it did. It returns that snapshot so callers can check, in the same frame, that other
     * texts are absent.
     */
    private fun waitFor(activity: android.app.Activity, text: String): List<String> {
        val end = System.currentTimeMillis() + 10_000
        var texts = StartApp.texts(activity.window.decorView)
        while (System.currentTimeMillis() < end && text !in texts) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts = StartApp.texts(activity.window.decorView)
        }
        assertTrue(texts.toString(), text in texts)
        return texts
    }

    @Test
    fun signedInAccountIsShownFromSettingsAndLogoutSignsOut() {
        // The test's own sign-in: the stand-in sets the data set's RP cookie, as the sign-in service does.
        SignedOutRpCookieAuthRepository.signIn("rp-taro-0001")
        // Built after the sign-in, so the account row reads the signed-in session.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // The account row shows the name the backend answers for that sign-in; a tap opens the account screen.
        waitFor(settings.get(), "taro")
        assertTrue(StartApp.click(settings.get().window.decorView, "taro"))
        // The account screen may be started only after the click returns, so the intent is polled
        // for up to 5 s.
        var intent = shadowOf(settings.get()).nextStartedActivity
        val end = System.currentTimeMillis() + 5_000
        while (intent == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            intent = shadowOf(settings.get()).nextStartedActivity
        }
        assertEquals(DaccountSettingActivity::class.java.name, intent?.component?.className)

        // Reusing the captured intent builds the account screen with whatever extras the settings
        // screen put in it.
        val controller = Robolectric.buildActivity(DaccountSettingActivity::class.java, intent).setup()
        val activity = controller.get()
        // The snapshot that holds the name must not also show the signed-out text.
        assertFalse(waitFor(activity, "taro").contains("ログインしていません"))
        assertTrue(StartApp.click(activity.window.decorView, "ログアウト"))
        assertFalse(waitFor(activity, "ログインしていません").contains("taro"))
        ShadowLooper.idleMainLooper()
        // Both the account screen and the settings screen behind it are destroyed.
        controller.pause().stop().destroy()
        settings.pause().stop().destroy()
    }

    /**
     * True when any of this node's text entries equals text exactly, or when any descendant
     * matches.
     */
    private fun has(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { has(it, text) }

    /** The innermost clickable node holding [text]. */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        // Children are searched first and the first match in child order is returned. So when a
        // clickable row contains a clickable child holding the text, the child wins. When the
        // row's text node is not clickable, that node returns null and the row itself is returned.
        node.children.forEach { c -> find(c, text)?.let { return it } }
        return if (node.config.getOrNull(SemanticsActions.OnClick) != null && has(node, text)) node else null
    }

    @Test
    fun signedOutSessionIsShownAndTheSettingsRowOpensTheAccountPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(DaccountSettingActivity::class.java,
            DaccountSettingActivity.createIntent(app, "テスト太郎")).setup()
        val activity = controller.get()
        val end = System.currentTimeMillis() + 5_000
        var texts = StartApp.texts(activity.window.decorView)
        while (System.currentTimeMillis() < end && "ログインしていません" !in texts) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts = StartApp.texts(activity.window.decorView)
        }
        assertTrue(texts.toString(), "ログインしていません" in texts)
        assertFalse(texts.toString(), "テスト太郎" in texts)

        val rootNode = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // Fails with the current texts when no clickable node holds the row label.
        val row = find(rootNode, "dアカウント設定") ?: error("no clickable account settings row in $texts")
        row.config[SemanticsActions.OnClick].action!!.invoke()
        // The intent is read right after the click, with no idling in between.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component?.className)
        // The account page's address arrives in the web view's "url" extra.
        assertEquals("https://id.example/cgi7/id/menu", next.getStringExtra("url"))
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
    }
}
