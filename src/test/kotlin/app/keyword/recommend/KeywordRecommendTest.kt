/*
 * Runs KeywordRecommendRepository over an in-memory Room AppDatabase and a test DataStore holder,
 * and drives ExpiredKeywordCleaner and KeywordRecommendScheduler against it. Rows are written and
 * read with raw SQL on keyword_recommend through performSuspending, so the checks see the table
 * itself. Cleaning depends on two pieces of state in the repository: the next refresh time, which
 * is -1 when unset, and the never-displayed preference in its DataStore. The scheduler reads the
 * nurturing_view_list remote config value through a fake RemoteConfigRepository to decide whether
 * to set that time or clear everything. The database is closed after each test.
 */
package app.keyword.recommend

import app.database.testDataStoreHolder
import android.content.Context
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import app.database.SdkDatabaseHolder
import androidx.datastore.preferences.core.edit
import app.settings.IsKeywordRecommendNeverDisplayedPref
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import com.ixvano.android.dmenunews.domain.remoteconfig.model.FontSize
import com.ixvano.android.dmenunews.domain.remoteconfig.model.Keyword
import com.ixvano.android.dmenunews.domain.remoteconfig.model.Media
import com.ixvano.android.dmenunews.domain.remoteconfig.model.NurturingConditionsInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import suspend.states.KeywordRecommendRepository

/**
 * Recommended keywords are dropped only once their refresh time has passed, and never while the recommendation is turned
 * off; the scheduler sets the first refresh time once and clears everything when the remote config turns keywords off.
 */
@RunWith(RobolectricTestRunner::class)
class KeywordRecommendTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets Room run queries on the test thread that runBlocking uses.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Passed to the DataStore holder; ignoreUnknownKeys makes decoding skip properties the target
     * class does not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val holder = testDataStoreHolder(context, database, json)
    private val repository = KeywordRecommendRepository(database, holder)
    private val cleaner = ExpiredKeywordCleaner(repository)

    @After
    fun closeDatabase() = database.close()

    /**
     * Read-only and outside a transaction; ORDER BY id keeps the list comparable with fixed
     * expected lists.
     */
    private suspend fun storedIds(): List<String> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT id FROM keyword_recommend ORDER BY id").use { statement ->
            buildList { while (statement.step()) add(statement.getText(0)) }
        }
    }

    @Test
    fun keywordsAreRemovedOnlyAfterTheirRefreshTime() = runBlocking {
        // A writable connection in a transaction; each row gets count 1 and created_at 0, and only
        // id and title vary.
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT INTO keyword_recommend (id, title, count, created_at) VALUES (?, ?, 1, 0)").use { statement ->
                for (id in listOf("kw_a", "kw_b", "kw_c")) {
                    statement.bindText(1, id)
                    // The title is bound to the same text as the id.
                    statement.bindText(2, id)
                    statement.step()
                    // reset rewinds the prepared statement, so the same insert can run again with
                    // the next id's bindings.
                    statement.reset()
                }
            }
        }
        // No refresh time set yet (-1): nothing goes.
        cleaner.clearExpiredKeywords(arrayListOf("kw_a"))
        assertEquals(listOf("kw_a", "kw_b", "kw_c"), storedIds())

        // A refresh time still ahead keeps them.
        repository.setNextRefreshTime(System.currentTimeMillis() + 60_000)
        cleaner.clearExpiredKeywords(arrayListOf("kw_a"))
        assertEquals(listOf("kw_a", "kw_b", "kw_c"), storedIds())

        // Past the refresh time, but the user turned the recommendation off: nothing goes.
        repository.setNextRefreshTime(System.currentTimeMillis() - 1)
        // Written straight into the repository's DataStore; while true, cleaning does nothing even
        // after the refresh time.
        repository.dataStore.edit { it[IsKeywordRecommendNeverDisplayedPref.instance.key] = true }
        cleaner.clearExpiredKeywords(arrayListOf("kw_a"))
        assertEquals(listOf("kw_a", "kw_b", "kw_c"), storedIds())

        // Turned on again and past the refresh time: only the given ids are removed.
        repository.dataStore.edit { it[IsKeywordRecommendNeverDisplayedPref.instance.key] = false }
        // kw_b is kept although it is also past the refresh time, because only the ids passed in
        // are deleted.
        cleaner.clearExpiredKeywords(arrayListOf("kw_a", "kw_c"))
        assertEquals(listOf("kw_b"), storedIds())
    }

    /** The remote config side: the nurturing_view_list value only. */
    private class NurturingConfig(var keyword: Keyword) : ru.RemoteConfigRepository {
        /**
         * No-ops, since only getConfigValue is needed here.
         */
        override suspend fun configureFetchSettings() = Unit
        override suspend fun fetchRemoteConfig() = Unit
        override fun getReloadIntervalMillis(): Long = 0
        /**
         * Only nurturing_view_list is answered; any other key fails with a NoSuchElementException
         * naming that key.
         */
        override fun getConfigValue(key: String, type: KType): Result<Any> =
            if (key == "nurturing_view_list") Result.success(NurturingConditionsInfo(FontSize(), keyword, Media()))
            else Result.failure(NoSuchElementException(key))
    }

    @Test
    fun schedulerSetsTheFirstRefreshTimeOnceAndResetsWhenTurnedOff() = runBlocking {
        // The first Keyword argument turns keywords on; the later switch to false is what triggers
        // the reset.
        val config = NurturingConfig(Keyword(true, 3, 7, listOf()))
        val scheduler = KeywordRecommendScheduler(config, repository)
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT INTO keyword_recommend (id, title, count, created_at) VALUES ('kw_a', 'a', 1, 0)").use { it.step() }
        }

        // Taken before the call, so the scheduled time can be checked to be no earlier than the
        // scheduling.
        val before = System.currentTimeMillis()
        scheduler.scheduleRefresh()
        val first = repository.observeNextRefreshAt().first()
        assertTrue(first >= before)
        // An existing schedule is kept.
        scheduler.scheduleRefresh()
        assertEquals(first, repository.observeNextRefreshAt().first())
        // Scheduling leaves the stored candidates alone.
        assertEquals(listOf("kw_a"), storedIds())

        // Keywords turned off remotely: candidates and schedule are reset.
        config.keyword = Keyword(false, 3, 7, listOf())
        scheduler.scheduleRefresh()
        // Back to -1, the unset value the cleaner treats as no refresh time.
        assertEquals(-1L, repository.observeNextRefreshAt().first())
        assertEquals(emptyList<String>(), storedIds())
    }
}
