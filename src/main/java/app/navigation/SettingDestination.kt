/*
 * Navigation target for SettingActivity. The Intent has no extras, and the fields overridden from
 * ActivityDestination are left for any code that reads the destination object itself.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.screen.PushType
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity

data class SettingDestination(
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, SettingActivity::class.java)
    }

    override fun toString(): String {
        return "Setting(isPush=$isPush, pushType=$pushType, eventTransition=$eventTransition)"
    }
}
