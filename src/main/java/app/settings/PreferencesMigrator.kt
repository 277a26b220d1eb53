/*
 * A DataStore migration that moves values from the app's default SharedPreferences file through
 * four LegacyPrefsMigrator helpers. DataStore asks shouldMigrate, calls migrate when it returns
 * true, and later calls cleanUp, where each helper clears its legacy keys. The Preferences data
 * passes through unchanged, so the helpers do all the moving themselves.
 */
package app.settings

import android.content.Context
import app.legacymigration.LegacyPrefsMigrator
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences as MigrationData

class PreferencesMigrator(
    context: Context,
    private val alreadyReadNewsMigration: LegacyPrefsMigrator,
    private val processedTabMigration: LegacyPrefsMigrator,
    private val userTabMigration: LegacyPrefsMigrator,
    private val pushDataIdMigration: LegacyPrefsMigrator,
): DataMigration<MigrationData> {

    /**
     * "<package>_preferences" is the file name that PreferenceManager uses for the default shared
     * preferences.
     */
    private val sharedPreferences = context.getSharedPreferences(
        "${context.packageName}_preferences",
        Context.MODE_PRIVATE
    )

    private suspend fun migrateAll(data: MigrationData): MigrationData = run {
        // Prints every stored preference value to standard output.
        println("migrate called sharedPreferences=${sharedPreferences.all}")
        alreadyReadNewsMigration.migrate(sharedPreferences)
        processedTabMigration.migrate(sharedPreferences)
        userTabMigration.migrate(sharedPreferences)
        pushDataIdMigration.migrate(sharedPreferences)
        // The input is returned as-is. The four helpers run in the fixed order above.
        data
    }

    override suspend fun shouldMigrate(data: MigrationData): Boolean {
        // Migration runs if any one of these four legacy keys is present. Once cleanUp removes
        // them, later opens skip the migration.
        return sharedPreferences.contains("already_read_news") ||
                sharedPreferences.contains("news_tab") ||
                sharedPreferences.contains("forced_tab") ||
                sharedPreferences.contains("push_data_ids")
    }

    override suspend fun migrate(data: MigrationData): MigrationData {
        return migrateAll(data)
    }

    override suspend fun cleanUp() {
        alreadyReadNewsMigration.clearLegacyKeys(sharedPreferences)
        processedTabMigration.clearLegacyKeys(sharedPreferences)
        userTabMigration.clearLegacyKeys(sharedPreferences)
        pushDataIdMigration.clearLegacyKeys(sharedPreferences)
    }


}
