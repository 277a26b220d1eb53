/*
 * Starts AlloxDialogActivity through Robolectric with a message extra and runs the main looper so
 * that the dialog is shown. It then searches that dialog's view tree for the message text.
 * Cancelling the dialog and running the looper again must leave the activity finishing.
 */
package com.ixvano.android.allox.sdk.activity

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Allox debug screen shows the message it was started with; cancelling it closes the screen. */
@RunWith(RobolectricTestRunner::class)
class AlloxDialogActivityTest {

    @Test
    fun showsTheMessageAndFinishesOnCancel() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AlloxDialogActivity::class.java)
            .putExtra("message", "renderAd 120ms")
        val activity = Robolectric.buildActivity(AlloxDialogActivity::class.java, intent).setup().get()
        // Running the main looper carries out any work the activity posted, so the dialog exists
        // before getLatestDialog is called.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        val texts = ArrayList<String>()
        // Walks the view tree depth-first and gathers the text of every TextView, so the check
        // does not depend on the dialog's layout ids.
        fun collect(view: android.view.View) {
            if (view is TextView) texts.add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(dialog.window!!.decorView)
        // The collected texts serve as the failure message, which shows what the dialog did
        // display.
        assertTrue(texts.toString(), texts.contains("renderAd 120ms"))

        dialog.cancel()
        // The looper runs again so that work posted in response to the cancel runs before
        // isFinishing is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(true, activity.isFinishing)
    }
}
