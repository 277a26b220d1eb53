package com.ixvano.android.dmenunews.ui.feature.setting

import com.ixvano.android.dmenunews.StartApp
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
    fun rowsOpenDarkModeFontSizeAndAbout() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val view = activity.window.decorView
        val texts = StartApp.texts(view)
        assertTrue(texts.toString(), texts.containsAll(listOf("設定", "アカウント", "未ログイン", "ダークモード", "文字サイズ", "このアプリについて")))
        listOf(
            "ダークモード" to SettingDarkModeActivity::class.java,
            "文字サイズ" to SettingFontSizeActivity::class.java,
            "このアプリについて" to AboutActivity::class.java,
        ).forEach { (row, screen) ->
            assertTrue(row, StartApp.click(view, row))
            assertEquals(row, screen.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }
}
