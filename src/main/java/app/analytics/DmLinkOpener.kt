/*
 * Opens a URL string in an app that can view it, by handing a view intent to the stored context.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics2.AnalyticsService
import app.settings2.AppUrlProvider

class DmLinkOpener(
    private val context: Context,
    analyticsService: AnalyticsService,
    val getDmnLinkUseCase: AppUrlProvider
) {

    fun openUrl(urlString: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString)).apply {
            // The new-task flag lets the start work from a context that is not an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
