/*
 * Navigation target for the font size setting screen. createIntent names SettingFontSizeActivity
 * directly and adds nothing else, while toString labels the route SettingFont instead of using the
 * class name.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.screen.PushType
import com.ixvano.android.dmenunews.ui.feature.setting.fontsize.SettingFontSizeActivity

data class SettingFontDestination(
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, SettingFontSizeActivity::class.java)
    }

    override fun toString(): String {
        return "SettingFont(isPush=$isPush, pushType=$pushType, eventTransition=$eventTransition)"
    }
}
