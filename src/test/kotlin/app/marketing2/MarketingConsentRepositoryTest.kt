/*
 * Checks the campaign state MarketingConsentRepository keeps in a DataStore that
 * testDataStoreHolder builds over an in-memory Room database. The mission retry flag reads null
 * until it is written, and read badges accumulate as a set.
 */
package app.marketing2

import app.database.testDataStoreHolder
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.database.SdkDatabaseHolder
import app.settings.ReadBadgesPref
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import data.mission.MissionRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Campaign state in the settings DataStore: the mission retry flag and the read campaign badges. */
@RunWith(RobolectricTestRunner::class)
class MarketingConsentRepositoryTest {

    private val application: Application = ApplicationProvider.getApplicationContext()
    /**
     * Main-thread queries are allowed because runBlocking runs the test body on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(application, AppDatabase::class.java).allowMainThreadQueries().build()

    /**
     * Closed after each test so every test gets a fresh in-memory database.
     */
    @After
    fun closeDatabase() = database.close()

    private fun holder(): SdkDatabaseHolder {
        val json = Json { ignoreUnknownKeys = true }
        return testDataStoreHolder(application, database, json)
    }

    @Test
    fun retryFlagIsUnsetUntilStoredAndBadgesAccumulate() = runBlocking {
        val holder = holder()
        val repository = MarketingConsentRepository(holder, MissionRepository(holder, Json))

        // Null, not false, before any write.
        assertNull(repository.getShouldRetryUpdateMission().first())
        repository.setShouldRetryUpdateMission(true)
        assertEquals(true, repository.getShouldRetryUpdateMission().first())

        repository.addReadBadge("campaign_a")
        repository.addReadBadge("campaign_b")
        // A repeated id adds nothing, because the stored value is a set.
        repository.addReadBadge("campaign_a")
        // Reads the preference straight from the holder's DataStore by its key, bypassing the
        // repository.
        assertEquals(setOf("campaign_a", "campaign_b"), holder.database.data.first()[ReadBadgesPref.instance.key])
    }
}
