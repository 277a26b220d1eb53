/*
 * Same shape as SettingTab; all five constructor values override SettingTabBase properties.
 */
package app.navigation

import app.screen.PushType

class SettingTabAlt(
    override val tabId: String,
    override val name: String,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?,
) : SettingTabBase()
