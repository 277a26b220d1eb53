package com.ixvano.android.dmenunews.ui.feature.setting.daccount

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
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

    private fun has(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { has(it, text) }

    /** The innermost clickable node holding [text]. */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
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
        val row = find(rootNode, "dアカウント設定") ?: error("no clickable account settings row in $texts")
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component?.className)
        assertEquals("https://id.example/cgi7/id/menu", next.getStringExtra("url"))
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
    }
}
