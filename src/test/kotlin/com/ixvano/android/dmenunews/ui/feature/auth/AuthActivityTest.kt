package com.ixvano.android.dmenunews.ui.feature.auth

import android.app.Activity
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

/** Sign-in, started through the app's graph, opens the sign-in SDK's login page with its request; a cancelled sign-in leaves the user signed out. */
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    @Test
    fun signInOpensTheLoginPageAndACancelLeavesTheUserSignedOut() {
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        val login = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no login page started", login)
        assertEquals(RpCookieAuthenticationActivity::class.java.name, login.intent.component?.className)
        assertNotNull(login.intent.extras?.get("request"))
        assertTrue(login.intent.getBooleanExtra("isNoIdApp", false))

        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val graph = (activity.application as DmenunewsApp).serviceGraph
        val session = graph.dAccountAuthRepositoryProvider.get() as DAccountAuthRepository
        assertFalse(runBlocking { session.sessionCookieReader.first() })
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
    }
}
