/*
 * Sets the Remote Config default that marks the application as stopped, then launches the app
 * until the stopped destination is reached. Within that destination's dialog it checks the message
 * text, taps restart, and checks the started VIEW intent and that the activity finishes.
 */
package com.ixvano.android.dmenunews.ui.feature.splash.stopped

import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * With Remote Config saying the application is stopped, the splash opens the stopped screen; its restart button sends
 * a user without a d-account login to the registration page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ApplicationStoppedFragmentTest {

    @Test
    fun stoppedApplicationShowsTheStoppedDialogAndRestartOpensRegistration() {
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_application_stopped" to true))
        // The defaults are applied asynchronously, so the looper is spun until the task completes;
        // otherwise the launch could read the old value.
        while (!defaults.isComplete) ShadowLooper.idleMainLooper()
        val result = StartApp.launch(null, 30, agree = true, until = "fragment_application_stopped")
        // Passing the stack trace as the message makes a failed launch show where it failed.
        assertNull(result.error?.stackTraceToString(), result.error)
        assertEquals("MainActivity at fragment_application_stopped", result.reached)

        // The stopped screen is a dialog, so its texts and buttons are looked up in the latest
        // dialog's window, not in the activity's.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val restart = result.activity!!.getString(R.string.app_stopped_restart)
        assertTrue(StartApp.texts(dialog).toString(), result.activity.getString(R.string.app_stopped_message) in StartApp.texts(dialog))
        assertTrue(StartApp.click(dialog, restart))
        ShadowLooper.idleMainLooper()
        // Restart fires an ACTION_VIEW intent whose data is the registration URL string resource,
        // and it also finishes the activity.
        val opened = shadowOf(result.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(result.activity.getString(R.string.url_daccount_register), opened.dataString)
        assertTrue(result.activity.isFinishing)
    }
}
