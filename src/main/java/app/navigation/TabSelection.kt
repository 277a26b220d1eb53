/*
 * A SettingTabBase entry giving a tab id and name, plus push metadata.
 */
package app.navigation

import app.screen.PushType

class TabSelection(
    override val tabId: String,
    override val name: String,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : SettingTabBase()
