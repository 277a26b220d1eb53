/*
 * Builds the Intent that opens MediaTimelineActivity, passing the media id, title and image as
 * string extras under the keys media_id, media_title and media_image.
 */
package app.media.ui

import android.content.Context
import android.content.Intent
import com.ixvano.android.dmenunews.ui.feature.media.MediaTimelineActivity

object MediaTimelineIntents {

    fun createIntent(context: Context, mediaId: String, mediaTitle: String, mediaImage: String): Intent {
        val intent = Intent(context, MediaTimelineActivity::class.java)
        intent.putExtra("media_id", mediaId)
        intent.putExtra("media_title", mediaTitle)
        intent.putExtra("media_image", mediaImage)
        return intent
    }
}
