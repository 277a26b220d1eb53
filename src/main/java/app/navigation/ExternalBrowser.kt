/*
 * Describes opening a URL outside the app and builds an implicit view Intent for it.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import app.screen.PushType

data class ExternalBrowser(
    val url: String,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    /**
     * Assigning flags replaces any existing ones; NEW_TASK lets the intent start from a context
     * that is not an Activity.
     */
    override fun createIntent(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }
}
