package app.di.database

import android.content.Context
import androidx.room.Room
import app.continuations.ProcessedTabRepository
import app.settings.DatabaseMigrations
import com.ixvano.android.dmenunews.data.common.room.AppDatabase

/**
 * Builds the app's Room database (schema version 6, with the migrations from versions 3 to 6) and the
 * repositories the singleton graph hands out on it.
 */
object DatabaseModule {

    const val DATABASE_NAME = "dmenunews.db"

    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
            .addMigrations(DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6)
            .build()

    fun provideProcessedTabRepository(database: AppDatabase): ProcessedTabRepository =
        ProcessedTabRepository(database.processedTabDao())
}
