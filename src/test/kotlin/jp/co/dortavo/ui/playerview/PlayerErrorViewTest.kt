/*
 * Builds PlayerErrorView from the application context with no attributes. It checks that the P8000
 * message resource includes its code, and that a visibility change is ignored while
 * visibilityAllowed is false and applied once it is true.
 */
package jp.co.dortavo.ui.playerview

import android.view.View
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.player3.PlayerError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerErrorViewTest {

    @Test
    fun errorViewShowsMessageAndStaysWhileHidingIsNotAllowed() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val view = PlayerErrorView(context, null)
        view.messageText.setText(PlayerError.P8000.messageRes)
        // The message text resolved from the resource must contain the error's code string.
        assertTrue(view.messageText.text.contains(PlayerError.P8000.code))

        view.visibilityAllowed = false
        view.visibility = View.VISIBLE
        // While hiding is not allowed, this GONE is ignored and the view stays VISIBLE.
        view.visibility = View.GONE
        assertEquals(View.VISIBLE, view.visibility)

        view.visibilityAllowed = true
        // Once allowed, the same call takes effect.
        view.visibility = View.GONE
        assertEquals(View.GONE, view.visibility)
    }
}
