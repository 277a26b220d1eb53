/*
 * Exposes the ThemeSettingsManager it is built with; it has no other members.
 */
package app.settings4

import flow.continuation.ThemeSettingsManager

class SettingRepositoryHolder(
    val settingRepository: ThemeSettingsManager
)
