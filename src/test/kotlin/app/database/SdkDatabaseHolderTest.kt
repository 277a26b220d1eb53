/*
 * Writes two legacy entries into the default SharedPreferences file, then builds an
 * SdkDatabaseHolder whose PreferencesMigrator holds one LegacyPrefsMigrator per DAO. A single read
 * of the DataStore triggers the migration. The test then checks that the read-news pairs and the
 * forced tab reached Room and that both legacy keys were removed.
 */
package app.database

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.legacymigration.LegacyPrefsMigrator
import app.settings.PreferencesMigrator
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import news.store.AlreadyReadNews
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings DataStore moves the legacy preferences into Room on its first read and clears the legacy keys. */
@RunWith(RobolectricTestRunner::class)
class SdkDatabaseHolderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: AppDatabase

    @Before
    fun openDatabase() {
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun closeDatabase() = database.close()

    @Test
    fun legacyPrefsMigrateIntoRoomOnFirstRead() = runBlocking {
        // The package name plus _preferences is the file name Android uses for an app's default
        // shared preferences, so the migrator must read exactly this name.
        val legacy = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        // commit is used rather than apply, so the values are written before the migrator opens
        // the file.
        legacy.edit()
            .putString("already_read_news", """[{"categoryId":"genre_world","articleId":"a1"},{"categoryId":"genre_life","articleId":"a2"}]""")
            .putString("forced_tab", """{"list":[{"id":"feature_x","title":"特集","displayPositionFlag":"LAST","followUnfollowType":"FOLLOW"}]}""")
            .commit()
        val json = Json { ignoreUnknownKeys = true }
        // Built with the same four migrators as testDataStoreHolder; only the read-news and
        // processed-tab migrators find data here.
        val holder = SdkDatabaseHolder(context, PreferencesMigrator(
            context,
            LegacyPrefsMigrator(database.alreadyReadNewsDao(), json),
            LegacyPrefsMigrator(database.processedTabDao(), json),
            LegacyPrefsMigrator(database.userTabDao(), json),
            LegacyPrefsMigrator(database.pushDataIdDao(), json),
        ))
        // Nothing moves until this first read; collecting a single value is enough to run the
        // migration.
        holder.database.data.first()

        // Compared as sets, because this test checks which pairs arrived, not their time order.
        assertEquals(
            setOf(AlreadyReadNews("genre_world", "a1"), AlreadyReadNews("genre_life", "a2")),
            database.alreadyReadNewsDao().getTimeOrderedAlreadyReadNews().toSet()
        )
        val tab = database.processedTabDao().loadTab("feature_x")!!
        assertEquals("特集", tab.name)
        // The forced tab, stored with FOLLOW, comes back as a tab waiting for its add dialog.
        assertEquals(true, tab.showAddDialog)
        assertFalse(legacy.contains("already_read_news") || legacy.contains("forced_tab"))
    }
}
