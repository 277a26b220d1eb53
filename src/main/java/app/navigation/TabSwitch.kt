/*
 * A SettingTabBase entry with the same fields as TabSelection, told apart only by its type.
 */
package app.navigation

import app.screen.PushType

class TabSwitch(
    override val tabId: String,
    override val name: String,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : SettingTabBase()
