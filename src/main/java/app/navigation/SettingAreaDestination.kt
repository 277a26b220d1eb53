/*
 * Navigation target for the area setting screen, which is AreaRegionsActivity, the same class
 * MediaSubListDestination opens. The Intent carries no extras, so both routes start the activity
 * the same way.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.screen.PushType
import com.ixvano.android.dmenunews.ui.feature.media.AreaRegionsActivity

data class SettingAreaDestination(
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, AreaRegionsActivity::class.java)
    }

    override fun toString(): String {
        return "SettingArea(isPush=$isPush, pushType=$pushType, eventTransition=$eventTransition)"
    }
}
