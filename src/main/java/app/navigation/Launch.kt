/*
 * Describes returning to the main screen; it carries only the push metadata required by
 * ActivityDestination.
 */
package app.navigation

import android.content.Context
import android.content.Intent

import com.ixvano.android.dmenunews.ui.feature.main.MainActivity
import app.screen.PushType

data class Launch(
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    /**
     * The explicit intent targets MainActivity with no flags or extras, so the task handling
     * depends on how the caller starts it.
     */
    override fun createIntent(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
    }
}
