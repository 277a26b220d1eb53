package app.continuations

import androidx.datastore.preferences.core.edit
import app.bottombar.BottomBarItemFilter
import app.data.database.UserTabDao
import news.store.UserTab as UserTabDb
import app.database.SdkDatabaseHolder
import app.ranking.UserTab
import app.settings.HasAddedKeywordTabBefore
import app.settings.HasAddedMediaTabBefore
import app.settings.HasAddedRegionTabBefore
import app.settings.HasAddedTabBefore
import app.settings.HasEditedTabOrder
import app.settings.HasShownFollowTabBefore
import app.settings.LastTabSyncTime
import app.settings.ShowDefaultTabs
import app.tabs2.TabId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/**
 * Repository for managing user tabs and their ordering within the app.
 *
 * Tabs are stored through [UserTabDao]; tab-related flags are kept in the
 * preferences data store.
 *
 * @see UserTab
 * @see app.data.database.UserTabDao
 */
class UserTabRepository(
    private val userTabDao: UserTabDao,
    val dataStoreProvider: SdkDatabaseHolder,
    private val tabVisibilityHelper: BottomBarItemFilter,
) {
    /**
     * Retrieves all saved tabs in their display order, filtered by the tab visibility helper.
     *
     * @return Result containing a list of [UserTab] entities, or an error if the operation fails
     */
    suspend fun loadTabs(): Result<List<UserTab>> =
        runCatching {
            // The stored order field is not copied into UserTab, so a tab's position in the
            // returned list is its only ordering.
            val tabs = userTabDao.getAll().map { userTabDb ->
                UserTab(
                    id = TabId(userTabDb.id),
                    name = userTabDb.name,
                    isSortable = userTabDb.isSortable,
                    isDeletable = userTabDb.isDeletable,
                    visited = userTabDb.visited,
                    showAddNoticeBanner = userTabDb.showAddNoticeBanner,
                )
            }
            // Tabs removed by the filter are invisible to every caller, including insertTab, so
            // its orderIndex counts positions among the filtered tabs only.
            tabVisibilityHelper.excludeBottomBarItems(ArrayList(tabs))
        }

    /**
     * Returns a [Flow] of the tabs loaded from this repository, updated on each change.
     *
     * @return A Flow of tab lists
     */
    fun observeTabs(): Flow<List<UserTab>> =
        // Reloads and emits at collection and again after each change of the UserTab table. A
        // failed load emits nothing.
        userTabDao.db.invalidationTracker.createFlow("UserTab").mapNotNull { loadTabs().getOrNull() }

    /**
     * Saves all tabs.
     *
     * This method assigns sequential order indices to the tabs based on
     * their position in the provided list.
     *
     * @param tabs The list of tabs to save in the desired display order
     * @return Result indicating success or failure of the save operation
     */
    suspend fun saveTabs(tabs: List<UserTab>): Result<Unit> =
        runCatching {
            // Order is rebuilt from list position and always runs 0, 1, 2 without gaps. For
            // example, [A, B, C] is stored with orders 0, 1, 2, whatever orders those tabs had
            // before.
            val userTabDbs = tabs.mapIndexed { index, userTab ->
                UserTabDb(
                    id = userTab.id.id,
                    name = userTab.name,
                    isSortable = userTab.isSortable,
                    isDeletable = userTab.isDeletable,
                    order = index,
                    visited = userTab.visited,
                    showAddNoticeBanner = userTab.showAddNoticeBanner,
                )
            }
            // An empty list passes zero arguments to the vararg.
            userTabDao.setAll(*userTabDbs.toTypedArray())
        }

    /**
     * Removes a single tab by its name.
     *
     * Note: This method removes the tab regardless of whether it is marked
     * as deletable.
     *
     * @param tabName The display name of the tab to remove
     * @return Result indicating success or failure of the removal operation
     */
    suspend fun removeTabByName(tabName: String): Result<Unit> =
        runCatching {
            userTabDao.deleteUserTab(tabName)
        }

    /**
     * Removes a single tab by its TabId.
     *
     * Note: This method removes the tab regardless of whether it is marked
     * as deletable.
     *
     * @param tabId The unique ID of the tab to remove
     * @return Result indicating success or failure of the removal operation
     */
    suspend fun removeTabById(tabId: TabId): Result<Unit> =
        runCatching {
            userTabDao.deleteUserTabById(tabId.id)
        }

    /**
     * Marks a single tab as visited.
     *
     * @param tabId The unique ID of the tab
     * @return Result indicating success or failure of the update
     */
    suspend fun markVisited(tabId: TabId): Result<Unit> =
        runCatching {
            userTabDao.markVisited(tabId.id)
        }

    /**
     * Records that the user has added a tab.
     *
     * @return Result.success if the flag was stored
     */
    suspend fun markTabAdded(): Result<Unit> =
        runCatching {
            dataStoreProvider.database.edit { preferences ->
                preferences[HasAddedTabBefore.instance.key] = true
            }
        }

    /**
     * Clears the record that the user has added a tab.
     *
     * @return Result.success if the flag was stored
     */
    suspend fun resetTabAdded(): Result<Unit> =
        runCatching {
            // An explicit false is stored here, unlike resetTabSettings, which removes the key. A
            // stored value takes precedence over the setting's default value.
            dataStoreProvider.database.edit { preferences ->
                preferences[HasAddedTabBefore.instance.key] = false
            }
        }

    /**
     * Records that the follow tab has been shown.
     *
     * @return Result.success if the flag was stored
     */
    suspend fun markFollowTabShown(): Result<Unit> =
        runCatching {
            dataStoreProvider.database.edit { preferences ->
                preferences[HasShownFollowTabBefore.instance.key] = true
            }
        }

    /**
     * Clears the record that the follow tab has been shown.
     *
     * @return Result.success if the flag was stored
     */
    suspend fun resetFollowTabShown(): Result<Unit> =
        runCatching {
            dataStoreProvider.database.edit { preferences ->
                preferences[HasShownFollowTabBefore.instance.key] = false
            }
        }

    /**
     * Hides the default tabs from the UI.
     *
     * @return Result.success if the setting was stored
     */
    suspend fun hideDefaultTabs(): Result<Unit> =
        runCatching {
            dataStoreProvider.database.edit { preferences ->
                preferences[ShowDefaultTabs.key] = false
            }
        }

    /**
     * Shows the default tabs in the UI.
     *
     * @return Result.success if the setting was stored
     */
    suspend fun showDefaultTabs(): Result<Unit> =
        runCatching {
            dataStoreProvider.database.edit { preferences ->
                preferences[ShowDefaultTabs.key] = true
            }
        }

    /**
     * Stores the time of the last tab sync.
     *
     * @param timeMillis Timestamp of the sync in milliseconds
     * @return Result.success if update succeeded
     */
    suspend fun updateLastSyncTime(timeMillis: Long): Result<Unit> =
        runCatching {
            // The value is stored unchecked, so zero or negative timestamps are kept as given.
            dataStoreProvider.database.edit { preferences ->
                preferences[LastTabSyncTime.key] = timeMillis
            }
        }

    /**
     * Records that the user has edited the tab order.
     *
     * @return Result.success if the flag was stored
     */
    suspend fun markTabOrderEdited(): Result<Unit> =
        runCatching {
            dataStoreProvider.database.edit { preferences ->
                preferences[HasEditedTabOrder.key] = true
            }
        }

    /**
     * Clears the record that the user has edited the tab order.
     *
     * @return Result.success if the clear succeeded
     */
    suspend fun clearTabOrder(): Result<Unit> =
        runCatching {
            // The key is removed rather than set to false, so later reads fall back to the
            // setting's default value.
            dataStoreProvider.database.edit { preferences ->
                preferences.remove(HasEditedTabOrder.key)
            }
        }

    /**
     * Resets the stored tab flags to their default state.
     *
     * @return Result.success if the reset succeeded
     */
    suspend fun resetTabSettings(): Result<Unit> =
        runCatching {
            // Both removals run in one DataStore edit, so they are applied together or not at all.
            // ShowDefaultTabs, LastTabSyncTime and HasEditedTabOrder are left unchanged.
            dataStoreProvider.database.edit { preferences ->
                preferences.remove(HasAddedTabBefore.instance.key)
                preferences.remove(HasShownFollowTabBefore.instance.key)
            }
        }

    /**
     * Checks whether the user has added a tab before.
     *
     * @return Result containing the stored flag, or its default if none is stored
     */
    suspend fun hasAddedTabBefore(): Result<Boolean> =
        runCatching {
            // first() reads one snapshot and does not track later changes. A missing key falls
            // back to defaultValue.
            val preferences = dataStoreProvider.database.data.first()
            val setting = HasAddedTabBefore.instance
            preferences[setting.key] ?: setting.defaultValue
        }

    /**
     * Checks whether the follow tab has been shown before.
     *
     * @return Result containing the stored flag, or its default if none is stored
     */
    suspend fun hasShownFollowTabBefore(): Result<Boolean> =
        runCatching {
            val preferences = dataStoreProvider.database.data.first()
            val setting = HasShownFollowTabBefore.instance
            preferences[setting.key] ?: setting.defaultValue
        }

    /**
     * Inserts a tab at the specified order index.
     *
     * The tab is only inserted if no tab with the same id exists. If the current
     * tabs cannot be loaded, nothing is inserted.
     *
     * @param tab The tab to insert
     * @param orderIndex The desired index at which the tab should be placed
     * @return Result indicating success or failure of the insertion
     */
    suspend fun insertTab(
        tab: UserTab,
        orderIndex: Int,
    ): Result<Unit> =
        runCatching {
            // Failures of loadTabs and saveTabs are rethrown here, so the outer runCatching turns
            // them into a failure and nothing is reported as inserted.
            loadTabs().getOrThrow().let { tabs ->
                val currentTabs = tabs.toMutableList()
                // Only insert if tab doesn't already exist (check by id)
                if (tab.id !in currentTabs.map { it.id }) {
                    // Valid positions are 0 through currentTabs.size, and size appends at the end.
                    // With 3 tabs, index 3 appends and index 4 throws IndexOutOfBoundsException,
                    // which the outer runCatching turns into a failure.
                    currentTabs.add(orderIndex, tab)
                    saveTabs(currentTabs).getOrThrow()
                }
            }
        }

    /**
     * Marks a tab for removal.
     *
     * @param tabIdStr The tab ID string to remove
     * @return Result indicating success or failure of the removal
     */
    suspend fun removeTabWithAnimation(tabIdStr: String): Result<Unit> =
        runCatching {
            userTabDao.markTabForRemoval(tabIdStr)
        }

    /** Records that the user has added a media (provider) tab. */
    suspend fun syncTabs(): Result<Unit> =
        runCatching {
            dataStoreProvider.database.edit { preferences ->
                preferences[HasAddedMediaTabBefore.instance.key] = true
            }
        }

    /** Records that the user has added a keyword tab. */
    suspend fun rebuildTabs(): Result<Unit> =
        runCatching {
            dataStoreProvider.database.edit { preferences ->
                preferences[HasAddedKeywordTabBefore.instance.key] = true
            }
        }

    /** Records that the user has added a region tab. */
    suspend fun refreshTabs(): Result<Unit> =
        runCatching {
            dataStoreProvider.database.edit { preferences ->
                preferences[HasAddedRegionTabBefore.instance.key] = true
            }
        }
}
