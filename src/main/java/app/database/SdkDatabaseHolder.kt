/*
 * Builds a Preferences DataStore when the holder is constructed, running the supplied migrator and
 * then three SharedPreferences migrations before the first read completes. A corrupted file is
 * replaced with empty preferences, and the store's background work runs on an IO-dispatched scope.
 */
package app.database

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.settings.MigrationTarget
import app.settings.PreferencesMigrator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class SdkDatabaseHolder(
    val context: Context,
    roomMigration: PreferencesMigrator
) {
    /**
     * run evaluates once per holder, so each holder opens its own DataStore; DataStore rejects two
     * active instances for the same file in one process.
     */
    val database: DataStore<Preferences> = run {
        // Names the default SharedPreferences file (package name plus _preferences), which the
        // first SharedPreferencesMigration reads.
        val preferencesName = context.packageName + "_preferences"

        // DataStoreへ移行するSharedPreferencesのキー
        val keys = MigrationTarget.entries.asSequence()
            .filter { it.shouldMigrate }
            .map { it.key }
            .toSet()

        // Migrations run in list order: roomMigration first, then the three SharedPreferences
        // sources, each copying only its listed keys.
        val migrations: List<DataMigration<Preferences>> = listOf(
            roomMigration,
            SharedPreferencesMigration(
                context,
                preferencesName,
                keys
            ),
            SharedPreferencesMigration(
                context = context,
                sharedPreferencesName = "marketingsdk_mission_info_data",
                keysToMigrate = setOf("mission_info_local")
            ),
            SharedPreferencesMigration(
                context = context,
                sharedPreferencesName = "marketingsdk_mission_achievement_data",
                keysToMigrate = setOf("mission_achievement_retry")
            )
        )

        // The corruption handler substitutes emptyPreferences for an unreadable file instead of
        // failing reads, and the SupervisorJob keeps one failed child from cancelling the rest of
        // the scope.
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
            migrations = migrations,
            scope = CoroutineScope(
                Dispatchers.IO + SupervisorJob()
            ),
            produceFile = { context.preferencesDataStoreFile(context.packageName) }
        )
    }
}
