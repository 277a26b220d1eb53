package com.ixvano.android.dmenunews.ui.feature.main

import com.ixvano.android.dmenunews.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The launcher intent starts MainActivity, which passes the splash and shows the main screen with its bottom-bar tabs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityStartTest {

    @Test
    fun launcherIntentReachesMainScreenTabs() {
        val result = StartApp.launch(null, 30)
        assertNull(result.error)
        assertEquals("MainActivity at fragment_main", result.reached)
        assertTrue(result.texts.toString(), result.texts.containsAll(listOf("ホーム", "朝刊", "ランキング", "キャンペーン")))
    }
}
