/*
 * Checks TransferCookieSync, which keeps transfer lines both in a DataStore-backed repository and
 * in the WebView CookieManager. open builds a fresh in-memory Room database, a test data store
 * holder over it and the sync before each test; close releases the database afterwards. Saving
 * stores the lines together with a write time and records an analytics property. Restoring reads
 * the line and time cookies at the transfer endpoint and takes the lines over when their time is
 * later. Running the restore again on unchanged cookies records nothing more.
 */
package app.transfer

import android.content.Context
import android.webkit.CookieManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cookies.CookieManagerHolder
import app.database.testDataStoreHolder
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Transfer lines saved in the app and set on the web page, through the shared cookie. */
@RunWith(RobolectricTestRunner::class)
class TransferCookieSyncTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: AppDatabase
    private lateinit var repository: TransferDataStoreRepository
    private lateinit var sync: TransferCookieSync
    private val analytics = RecordingAnalytics()

    @Before
    fun open() {
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Unknown keys are ignored, so stored JSON with extra fields still decodes.
        val json = Json { ignoreUnknownKeys = true }
        val holder = testDataStoreHolder(context, database, json)
        repository = TransferDataStoreRepository(holder)
        // The holder wraps a lambda, so CookieManager.getInstance() is called only when the sync
        // uses it.
        sync = TransferCookieSync(CookieManagerHolder { CookieManager.getInstance() }, repository, analytics)
    }

    @After
    fun close() = database.close()

    @Test
    fun laterWriteDecidesTheLinesInForce() = runBlocking {
        // The first argument is the write time that later cookie times are compared against. The
        // lines are stored joined with ":", so ["A", "B"] becomes "A:B".
        sync.saveTransferSettings("202612150600", listOf("A", "B"))
        assertEquals("A:B", repository.observeTransferSettings().first())
        // Saving from the app records the lines under the train_autosync property.
        assertEquals(listOf("train_autosync=A:B"), analytics.properties)

        // The web page writes newer lines into the same cookie; restoring takes them over.
        CookieManager.getInstance().setCookie(TransferCookieSync.TRANSFER_ENDPOINT, "smt_transfer_line=C")
        // This time is later than the saved write time, so the restore below accepts line C.
        CookieManager.getInstance().setCookie(TransferCookieSync.TRANSFER_ENDPOINT, "smt_transfer_line_time=202612150700")
        sync.restoreTransferSettings()
        assertEquals("C", repository.observeTransferSettings().first())
        // A restore that takes lines from the cookie records them under "train" instead.
        assertEquals("train=C", analytics.properties.last())

        // The same cookie again changes nothing more.
        sync.restoreTransferSettings()
        // The count stays at two, one from the save and one from the first restore.
        assertEquals(2, analytics.properties.size)
    }
}
