package com.ixvano.android.dmenunews.ui.feature.setting.darkmode

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AppCompatDelegate
import app.account.ThemeMode
import app.di.factory.ServiceGraph
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.composeRoot
import flow.continuation.ThemeSettingsManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The dark mode screen, injected through the app's graph, lists the three modes; choosing one stores it and applies it as the app's night mode. */
@RunWith(RobolectricTestRunner::class)
class SettingDarkModeActivityTest {

    private fun has(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { has(it, text) }

    /** The innermost clickable node holding [text]. */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        node.children.forEach { c -> find(c, text)?.let { return it } }
        return if (node.config.getOrNull(SemanticsActions.OnClick) != null && has(node, text)) node else null
    }

    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun choosingDarkStoresAndAppliesTheDarkTheme() {
        val controller = Robolectric.buildActivity(SettingDarkModeActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val texts = StartApp.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("端末の設定に従う", "ライト", "ダーク")))
        val rootNode = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val row = find(rootNode, "ダーク") ?: error("no clickable dark row in $texts")
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val end = System.currentTimeMillis() + 5_000
        val graph = (activity.application as DmenunewsApp).generatedComponent() as ServiceGraph
        val settings = graph.themeSettingsManagerProvider.get() as ThemeSettingsManager
        while (System.currentTimeMillis() < end && AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertEquals(ThemeMode.ON, settings.getThemeMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The choice also redraws the screen: let that frame run and close the screen, so no UI work queued on the
        // main looper is dropped at the test's end (Compose's shared UI dispatcher would then wait for it in every
        // later test of this JVM and their screens would never redraw).
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
