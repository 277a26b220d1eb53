/*
 * Navigation target that launches MediaActivity. The flags overridden from ActivityDestination are
 * kept on the object; createIntent does not read them and puts no extras on the Intent.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.screen.PushType
import com.ixvano.android.dmenunews.ui.feature.media.MediaActivity

data class MediaAddDestination(
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, MediaActivity::class.java)
    }

    override fun toString(): String {
        // The label drops the Destination suffix, so logs show text like MediaAdd(isPush=true,
        // ...).
        return "MediaAdd(isPush=$isPush, pushType=$pushType, eventTransition=$eventTransition)"
    }
}
