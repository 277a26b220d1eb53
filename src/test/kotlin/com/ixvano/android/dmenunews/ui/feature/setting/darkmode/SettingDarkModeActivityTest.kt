package com.ixvano.android.dmenunews.ui.feature.setting.darkmode

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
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
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity
import com.ixvano.android.dmenunews.waitFor
import flow.continuation.ThemeSettingsManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The dark mode screen, injected through the app's graph, lists the three modes; choosing one stores it and applies
 * it: every screen is drawn in it at once, and at the next start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingDarkModeActivityTest {

    private fun has(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { has(it, text) }

    /** The innermost clickable node holding [text]. */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        node.children.forEach { c -> find(c, text)?.let { return it } }
        return if (node.config.getOrNull(SemanticsActions.OnClick) != null && has(node, text)) node else null
    }

    /** The colour the screen is drawn in near its bottom, below its rows. */
    private fun ground(activity: Activity): Int {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(view.width / 2, view.height - 20)
    }

    @After
    fun resetNightMode() = ThemeMode.FOLLOW_SYSTEM.applyToApp()

    @Test
    fun choosingDarkDrawsEveryScreenDarkAtOnceAndAtTheNextStart() {
        val settingScreen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        assertEquals(Color.WHITE, ground(settingScreen.get()))
        val controller = Robolectric.buildActivity(SettingDarkModeActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val texts = StartApp.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("端末の設定に従う", "ライト", "ダーク")))
        val rootNode = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val row = find(rootNode, "ダーク") ?: error("no clickable dark row in $texts")
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val graph = (activity.application as DmenunewsApp).generatedComponent() as ServiceGraph
        val settings = graph.themeSettingsManagerProvider.get() as ThemeSettingsManager
        waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(ThemeMode.ON, settings.getThemeMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // At once: this screen and the one behind it.
        val dark = 0xFF1F1F1F.toInt()
        assertEquals(dark, ground(activity))
        assertEquals(dark, ground(settingScreen.get()))
        // The next start: the process's mode is gone; the first screen reads the stored one.
        ThemeMode.FOLLOW_SYSTEM.applyToApp()
        val next = Robolectric.buildActivity(SettingActivity::class.java).setup()
        assertEquals(dark, ground(next.get()))
        // Let the frames run and close the screens, so no UI work queued on the main looper is dropped at the
        // test's end (Compose's shared UI dispatcher would then wait for it in every later test of this JVM and
        // their screens would never redraw).
        ShadowLooper.idleMainLooper()
        listOf(next, controller, settingScreen).forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
    }
}
