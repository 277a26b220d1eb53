/*
 * Checks the tutorial timing and flag use cases against stores built on a test DataStore holder
 * backed by an in-memory Room database. at() builds epoch milliseconds for a day, hour and minute
 * of one fixed month in the default time zone. Each delay is counted from the first time passed
 * in, so a later call returns the same duration as the first. The tab order test also checks that
 * the launch count starts at zero.
 */
package app.tutorial

import app.database.testDataStoreHolder
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.database.SdkDatabaseHolder
import app.preferences.NotificationStore
import app.preferences.ReadHistoryStore
import app.preferences.SettingsStore
import app.preferences.ThemeStore
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's tutorials keep their state in the settings DataStore through the tutorial stores. */
@RunWith(RobolectricTestRunner::class)
class TutorialStoresTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val json = Json { ignoreUnknownKeys = true }
    private val holder = testDataStoreHolder(context, database, json)

    @After
    fun close() = database.close()

    /**
     * clear() resets every field first, so seconds and milliseconds are zero and the expected
     * durations come out exact.
     */
    private fun at(day: Int, hour: Int, minute: Int = 0): Long = Calendar.getInstance().apply {
        clear()
        set(2026, Calendar.MARCH, day, hour, minute)
    }.timeInMillis

    @Test
    fun loginPushWaitsUntil20OClockTheDayAfterTheFirstRegisteredTime() = runBlocking {
        // The use case stores the first registered time in NotificationStore and computes the
        // delay from it.
        val useCase = LoginPromotionLaunchTimeUseCase(NotificationStore(holder))
        // Installed at 09:30: 20:00 the next day is 34.5 hours later.
        assertEquals(34L * 3_600_000 + 1_800_000, useCase(at(3, 9, 30)))
        // A later launch keeps the first time.
        assertEquals(34L * 3_600_000 + 1_800_000, useCase(at(4, 12)))
    }

    @Test
    fun lotteryPushDelayCountsFromTheFirstLaunch() = runBlocking {
        val useCase = PushTutorialLotteryDelayUseCase(SettingsStore(holder))
        // For a first launch at 15:00, 29 hours later is 20:00 two days on. The later call still
        // gets 29 hours because the first launch time is kept.
        assertEquals(29L * 3_600_000, useCase(at(3, 15)))
        assertEquals(29L * 3_600_000, useCase(at(5, 8)))
    }

    @Test
    fun tabOrderTutorialShownFlagIsSavedAndLaunchCountStartsAtZero() = runBlocking {
        val store = ThemeStore(holder)
        assertFalse(store.getDisplayDone().first())
        // Saving true is what makes getDisplayDone read true afterwards.
        TutorialTabOrderSaveUseCase(store).saveTabOrderShown(true)
        assertTrue(store.getDisplayDone().first())
        // With nothing stored yet, the launch count reads 0.
        assertEquals(0, GetTutorialLaunchCountUseCase(ReadHistoryStore(holder))().toInt())
    }
}
