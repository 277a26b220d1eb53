package com.ixvano.android.dmenunews.ui.feature.main

import com.ixvano.android.dmenunews.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The launcher intent starts MainActivity; on a first start its splash hands on to the intro with the terms agreement,
 * and once the user agrees the splash runs the start-up and opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityStartTest {

    @Test
    fun firstStartPassesTheSplashToTheIntro() {
        val result = StartApp.launch(null, 10)
        assertNull(result.error)
        assertEquals("MainActivity at fragment_intro", result.reached)
        assertTrue(result.texts.toString(), StartApp.AGREE in result.texts)
    }

    @Test
    fun agreeingToTheTermsReachesTheMainScreen() {
        val result = StartApp.launch(null, 30, agree = true)
        assertNull(result.error?.stackTraceToString(), result.error)
        assertEquals("MainActivity at fragment_main", result.reached)
        assertTrue(result.texts.toString(), "ホーム" in result.texts)
    }
}
