package com.ixvano.android.dmenunews.ui.feature.main

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.openidconnectsdk.auth.RedirectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A dmenunews:// link opens the trampoline, which hands the link on to the main screen (or an auth callback to the sign-in SDK) and closes. */
@RunWith(RobolectricTestRunner::class)
class TransparentActivityTest {

    @Test
    fun linkGoesToMainActivityAndAuthCallbackToTheSdk() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val link = StartApp.intentFor(app, "dmenunews://article?id=a1001")
        // The rest of the test relies on intentFor having resolved the link to the trampoline
        // class.
        assertEquals(TransparentActivity::class.java.name, link.component?.className)
        val trampoline = Robolectric.buildActivity(TransparentActivity::class.java, link).setup().get()
        val main = shadowOf(trampoline).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("dmenunews://article?id=a1001", main.dataString)
        // This is a bitwise test, so it passes whatever other flags are set alongside CLEAR_TOP.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(trampoline.isFinishing)

        // The callback host picks the SDK route, and a new trampoline is built for this intent.
        val callback = StartApp.intentFor(app, "dmenunews://callback?code=x")
        val sdk = shadowOf(Robolectric.buildActivity(TransparentActivity::class.java, callback).setup().get()).nextStartedActivity
        assertEquals(RedirectActivity::class.java.name, sdk.component?.className)
        assertEquals("dmenunews://callback?code=x", sdk.dataString)
    }
}
