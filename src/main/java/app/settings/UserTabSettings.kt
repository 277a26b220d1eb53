package app.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import prefs.SettingKey

/** Whether the user has reordered the tabs; unset until [app.continuations.UserTabRepository.markTabOrderEdited]. */
object HasEditedTabOrder : SettingKey<Boolean>(booleanPreferencesKey("has_edited_tab_order"), false)

/** Time of the last tab sync in milliseconds. */
object LastTabSyncTime : SettingKey<Long>(longPreferencesKey("last_tab_sync_time"), 0L)

/** Whether the default tabs are shown. */
object ShowDefaultTabs : SettingKey<Boolean>(booleanPreferencesKey("show_default_tabs"), true)
