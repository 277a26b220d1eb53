/*
 * Navigation target that opens SettingTabSortActivity with no extras. Its toString tag is
 * SettingTab, so log text uses that label instead of the activity's class name.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.screen.PushType
import com.ixvano.android.dmenunews.ui.feature.setting.tab.SettingTabSortActivity

data class SettingTabDestination(
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, SettingTabSortActivity::class.java)
    }

    override fun toString(): String {
        return "SettingTab(isPush=$isPush, pushType=$pushType, eventTransition=$eventTransition)"
    }
}
