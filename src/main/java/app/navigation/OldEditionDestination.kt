/*
 * Navigation target for OldEditionActivity that carries the topic ids string and received time as
 * Intent extras. The constructor lists eventTransition, pushType and isPush in the reverse of the
 * other destinations, so positional calls must follow this order.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.screen.PushType
import com.ixvano.android.dmenunews.ui.feature.edition.OldEditionActivity

data class OldEditionDestination(
    val receivedTime: Long,
    val topicsIds: String,
    override val eventTransition: String?,
    override val pushType: PushType?,
    override val isPush: Boolean
) : ActivityDestination() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, OldEditionActivity::class.java).apply {
            // The extra keys are literal strings, so the receiving activity has to use the same
            // spelling and read receivedTime as a Long.
            putExtra("topicsIds", topicsIds)
            putExtra("receivedTime", receivedTime)
        }
    }

    override fun toString(): String {
        return "OldEdition(topicsIds=$topicsIds, receivedTime=$receivedTime, isPush=$isPush, pushType=$pushType, eventTransition=$eventTransition)"
    }
}
