/*
 * Navigation target for one media provider's timeline. createIntent hands the id, title and image
 * string to MediaTimelineIntents in that order; the push-related fields are not forwarded and stay
 * on this object.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.media.ui.MediaTimelineIntents
import app.screen.PushType

data class ProviderNewsDestination(
    val mediaId: String,
    val mediaTitle: String,
    val mediaImage: String,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    override fun createIntent(context: Context): Intent {
        return MediaTimelineIntents.createIntent(context, mediaId, mediaTitle, mediaImage)
    }

    override fun toString(): String {
        return "ProviderNews(mediaId=$mediaId, mediaTitle=$mediaTitle, mediaImage=$mediaImage, isPush=$isPush, pushType=$pushType, eventTransition=$eventTransition)"
    }
}
