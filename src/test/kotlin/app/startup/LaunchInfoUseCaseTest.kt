/*
 * Each test builds a PreferenceRepository over a test DataStore holder on an in-memory Room
 * database. It then drives the repository through the startup classes: LaunchInfoUseCase bumps the
 * launch count, AppStartStateHolder writes the install time, and LaunchInfoHolder reads it back.
 */
package app.startup

import app.database.testDataStoreHolder
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.database.SdkDatabaseHolder
import app.storage3.PreferenceRepository
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Launch info in the settings DataStore: each launch counts one more app open; the first install time is stored once and read back. */
@RunWith(RobolectricTestRunner::class)
class LaunchInfoUseCaseTest {

    private val application: Application = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(application, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun closeDatabase() = database.close()

    /**
     * Each call builds a new holder and repository. Each test calls it once and hands that same
     * repository to every class it drives.
     */
    private fun repository(): PreferenceRepository {
        val json = Json { ignoreUnknownKeys = true }
        val holder = testDataStoreHolder(application, database, json)
        return PreferenceRepository(application, holder)
    }

    @Test
    fun launchCountIsStoredAndReadBack() = runBlocking {
        val repository = repository()
        val useCase = LaunchInfoUseCase(repository)

        // With nothing stored, the first call returns 1 and the second returns 2, so each call
        // adds one and returns the new count.
        assertEquals(1, useCase.fetchLaunchInfo().getOrThrow())
        assertEquals(2, useCase.fetchLaunchInfo().getOrThrow())
        // The stored count matches the last value returned, so the count is written, not only
        // computed.
        assertEquals(2, repository.appLaunchCount.first())
    }

    @Test
    fun firstInstallTimeIsStoredOnFirstLaunchAndReadBack() = runBlocking {
        val repository = repository()
        val reader = LaunchInfoHolder(repository)
        // Before anything is saved, the reader gives null, not zero.
        assertEquals(null, reader.getFirstLaunchTimeMillis())

        AppStartStateHolder(repository).saveFirstInstallTime()

        // The expected value is the package manager's firstInstallTime for this package as
        // Robolectric reports it.
        val installed = application.packageManager.getPackageInfo(application.packageName, 0).firstInstallTime
        assertEquals(installed, reader.getFirstLaunchTimeMillis())
    }
}
