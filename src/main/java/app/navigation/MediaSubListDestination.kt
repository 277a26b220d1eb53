/*
 * Navigation target that launches AreaRegionsActivity with a plain Intent and no extras. It opens
 * the same activity as SettingAreaDestination; the two differ in class and toString label.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.screen.PushType
import com.ixvano.android.dmenunews.ui.feature.media.AreaRegionsActivity

data class MediaSubListDestination(
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, AreaRegionsActivity::class.java)
    }

    override fun toString(): String {
        return "MediaSubList(isPush=$isPush, pushType=$pushType, eventTransition=$eventTransition)"
    }
}
