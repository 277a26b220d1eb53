package app.database

import android.content.Context
import app.legacymigration.LegacyPrefsMigrator
import app.settings.PreferencesMigrator
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import kotlinx.serialization.json.Json

/** The app's preference data store over an in-memory database's DAOs, built as DatabaseModule builds it (shared test setup). */
fun testDataStoreHolder(context: Context, database: AppDatabase, json: Json = Json { ignoreUnknownKeys = true }) =
    SdkDatabaseHolder(context, PreferencesMigrator(
        context,
        LegacyPrefsMigrator(database.alreadyReadNewsDao(), json),
        LegacyPrefsMigrator(database.processedTabDao(), json),
        LegacyPrefsMigrator(database.userTabDao(), json),
        LegacyPrefsMigrator(database.pushDataIdDao(), json),
    ))
