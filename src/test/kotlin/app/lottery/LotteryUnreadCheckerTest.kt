/*
 * Checks LotteryUnreadChecker over a LotteryDataStoreHolder backed by the test DataStore holder on
 * an in-memory Room database. Before getLotteryUrl the lottery reads as UNREAD; taking the URL
 * records it, so the next refreshUnreadStatus reads READ. Each test instance gets its own
 * database, which is closed afterwards.
 */
package app.lottery

import app.database.testDataStoreHolder
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.database.SdkDatabaseHolder
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import readstatus.ReadStatus

/** The lottery: unread until it is drawn, read for the rest of that day once its URL was taken. */
@RunWith(RobolectricTestRunner::class)
class LotteryUnreadCheckerTest {

    private val application: Application = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(application, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun closeDatabase() = database.close()

    /**
     * Builds a new holder on the shared in-memory database; ignoreUnknownKeys lets decoding skip
     * undeclared properties.
     */
    private fun holder(): SdkDatabaseHolder {
        val json = Json { ignoreUnknownKeys = true }
        return testDataStoreHolder(application, database, json)
    }

    @Test
    fun drawingMarksTheLotteryReadForToday() = runBlocking {
        val checker = LotteryUnreadChecker(LotteryDataStoreHolder(holder()))

        assertEquals(ReadStatus.UNREAD, checker.refreshUnreadStatus().value)
        // The returned URL is not needed; only the call's effect on the stored state is checked.
        checker.getLotteryUrl()
        assertEquals(ReadStatus.READ, checker.refreshUnreadStatus().value)
    }
}
