/*
 * Settings destination for the pickup keywords screen; it holds only push and event-transition
 * values, so its intent needs nothing but the context.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.keyword.ui.PickupKeywordsIntents
import app.screen.PushType

data class SettingTabKeyword(
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?,
) : ActivityDestination() {

    override fun createIntent(context: Context): Intent {
        return PickupKeywordsIntents.createIntent(context)
    }
}
