/*
 * Wraps one ThemeSettingsManager as a public property and adds no logic.
 */
package app.settings4

import flow.continuation.ThemeSettingsManager

class SettingRepositoryWrapper(val settingRepository: ThemeSettingsManager)
