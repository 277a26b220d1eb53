/*
 * Launches the app through StartApp and checks the Application it started: it is the one AppHolder
 * exposes, its generated component is a ServiceGraph, and repeated calls return that same graph.
 * It also checks which activity class the launch intent names.
 */
package com.ixvano.android.dmenunews

import app.config.AppHolder
import app.di.factory.ServiceGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts from its manifest: the Application with its graph, then the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsFromManifest() {
        val result = StartApp.launch(null, 5)
        val app = result.application as DmenunewsApp
        assertSame(app, AppHolder.appContext)
        assertTrue(app.generatedComponent() is ServiceGraph)
        // The same instance on both calls shows that the graph is built once for the Application,
        // not on each call.
        assertSame(app.generatedComponent(), app.generatedComponent())
        assertEquals(
            "com.ixvano.android.dmenunews.ui.feature.main.MainActivity",
            StartApp.intentFor(app, null).component?.className,
        )
    }
}
