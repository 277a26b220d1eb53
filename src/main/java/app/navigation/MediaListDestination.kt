/*
 * Navigation target for the media list of one category. Building the Intent is handed to
 * MediaListIntents with the category id and name; the push-related fields stay on this object and
 * are not passed along.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.media.ui.MediaListIntents
import app.screen.PushType

data class MediaListDestination(
    val categoryId: String,
    val categoryName: String,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    override fun createIntent(context: Context): Intent {
        return MediaListIntents.createIntent(context, categoryId, categoryName)
    }

    override fun toString(): String {
        return "MediaList(categoryId=$categoryId, categoryName=$categoryName, isPush=$isPush, pushType=$pushType, eventTransition=$eventTransition)"
    }
}
