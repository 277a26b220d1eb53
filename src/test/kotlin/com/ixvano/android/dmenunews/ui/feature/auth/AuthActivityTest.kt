/*
 * Starts the sign-in activity under Robolectric, inspects the login intent it launches for a
 * result, and feeds a result back through the shadow. A cancelled result is checked against the
 * session cookie flow of the repository taken from the app's graph. A finished one is checked
 * through a Timber tree that records every logged message. That tree is planted before the
 * activity starts and uprooted in finally, so later tests do not see it.
 */
package com.ixvano.android.dmenunews.ui.feature.auth

import android.app.Activity
import android.content.Intent
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ss.DAccountAuthRepository
import timber.log.Timber

/** Sign-in, started through the app's graph, opens the sign-in SDK's login page with its request; a cancelled sign-in leaves the user signed out, a finished one is handed to the SDK. */
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    @Test
    fun signInOpensTheLoginPageAndACancelLeavesTheUserSignedOut() {
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        // Pops the pending startActivityForResult; its intent is also what receiveResult matches
        // the result back to.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no login page started", login)
        assertEquals(RpCookieAuthenticationActivity::class.java.name, login.intent.component?.className)
        assertNotNull(login.intent.extras?.get("request"))
        // The default is false, so this passes only when the extra is present and true.
        assertTrue(login.intent.getBooleanExtra("isNoIdApp", false))

        // A cancel carries no data intent.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val graph = (activity.application as DmenunewsApp).serviceGraph
        val session = graph.dAccountAuthRepositoryProvider.get() as DAccountAuthRepository
        // first() takes the flow's current value; false means no session cookie.
        assertFalse(runBlocking { session.sessionCookieReader.first() })
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
    }

    @Test
    fun aFinishedSignInHandsItsResultToTheSignInSdk() {
        val logged = mutableListOf<String>()
        // Records messages of every priority and tag.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        }
        Timber.plant(tree)
        try {
            val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
            val activity = controller.get()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val login = shadowOf(activity).nextStartedActivityForResult

            // The result string travels under the ResultString extra of the data intent.
            shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent().putExtra("ResultString", "tokens"))
            ShadowLooper.idleMainLooper()
            // The SDK stand-in logs the result string it is handed.
            assertTrue(logged.toString(), "authorization result: tokens" in logged)
            controller.pause().stop().destroy()
        } finally {
            // Uprooted even when an assertion fails, since a planted tree stays for the rest of
            // the process.
            Timber.uproot(tree)
        }
    }
}
