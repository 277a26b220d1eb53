/*
 * Exercises ProcessedTabRepository over a fresh in-memory Room database for each test. It covers
 * saves, a second save that replaces a row with the same TabId, the three load calls, hasTab, and
 * a lookup of an unknown id. Every repository call returns a Result, so the test unwraps each one
 * with getOrThrow or checks isFailure.
 */
package app.continuations

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ranking.ProcessedTab
import app.tabs2.TabId
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Processed tabs are stored in the app's Room database through its decompiled AppDatabase_Impl. */
@RunWith(RobolectricTestRunner::class)
class ProcessedTabRepositoryTest {

    private lateinit var database: AppDatabase
    private lateinit var repository: ProcessedTabRepository

    @Before
    fun openDatabase() {
        // In-memory, so nothing survives between tests. allowMainThreadQueries lets the DAO calls
        // run on the test thread without Room rejecting them.
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        repository = ProcessedTabRepository(database.processedTabDao())
    }

    @After
    fun closeDatabase() = database.close()

    @Test
    fun savedTabsLoadBackAndSavingAgainReplaces() = runBlocking {
        repository.saveTabs(listOf(
            ProcessedTab(TabId("genre_world"), "海外", showAddDialog = true, showDeleteDialog = false),
            ProcessedTab(TabId("feature_x"), "特集", showAddDialog = false, showDeleteDialog = true),
        )).getOrThrow()
        // This uses the same TabId as the first saved tab, so the row is replaced rather than
        // added, leaving two tabs, not three.
        repository.saveTab(ProcessedTab(TabId("genre_world"), "海外2", showAddDialog = false, showDeleteDialog = false)).getOrThrow()

        // Saving again replaced genre_world, whose add dialog is now done: no tab waits for one.
        assertEquals(emptyList<ProcessedTab>(), repository.loadAllTabs().getOrThrow())
        // Only feature_x comes back, yet loadTab below still finds genre_world by id, so this list
        // is filtered rather than a full listing.
        assertEquals(listOf(ProcessedTab(TabId("feature_x"), "特集", false, true)), repository.loadTabList().getOrThrow())
        assertEquals(ProcessedTab(TabId("genre_world"), "海外2", false, false), repository.loadTab(TabId("genre_world")).getOrThrow())
        assertTrue(repository.hasTab(TabId("feature_x")).getOrThrow())
        assertFalse(repository.hasTab(TabId("genre_life")).getOrThrow())
    }

    @Test
    fun unknownTabIsFailureNotNull() = runBlocking {
        // An absent id surfaces as a failed Result, not as a success holding null, so callers must
        // check isFailure.
        assertTrue(repository.loadTab(TabId("nothing")).isFailure)
    }
}
