/*
 * Navigation target that opens SettingDarkModeActivity with an Intent that has no extras. isPush,
 * pushType and eventTransition are not put into the Intent; they stay in the object's fields and
 * its toString text.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.screen.PushType
import com.ixvano.android.dmenunews.ui.feature.setting.darkmode.SettingDarkModeActivity

data class SettingDarkModeDestination(
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, SettingDarkModeActivity::class.java)
    }

    override fun toString(): String {
        return "SettingDarkMode(isPush=$isPush, pushType=$pushType, eventTransition=$eventTransition)"
    }
}
