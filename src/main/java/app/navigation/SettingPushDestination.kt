/*
 * Navigation target for the push setting screen, SettingPushActivity. Like the other setting
 * routes, it builds a bare Intent, and its push-related fields are not copied into that Intent.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.screen.PushType
import com.ixvano.android.dmenunews.ui.feature.setting.push.SettingPushActivity

data class SettingPushDestination(
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, SettingPushActivity::class.java)
    }

    override fun toString(): String {
        return "SettingPush(isPush=$isPush, pushType=$pushType, eventTransition=$eventTransition)"
    }
}
