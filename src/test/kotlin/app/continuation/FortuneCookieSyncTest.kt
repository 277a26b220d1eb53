/*
 * Wires FortuneCookieSync to the WebView CookieManager, a FortuneDataStoreRepository on an
 * in-memory database and a RecordingAnalytics. The test saves a sign code together with a
 * timestamp, then writes a newer code and time as cookies on the fortune page URL and syncs. It
 * checks the stored sign and the analytics user properties after each step.
 */
package app.continuation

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The horoscope sign saved in the app and set on the fortune page, through the shared cookie. */
@RunWith(RobolectricTestRunner::class)
class FortuneCookieSyncTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    @Test
    fun laterWriteDecidesTheSignInForce() = runBlocking {
        val json = Json { ignoreUnknownKeys = true }
        val repository = FortuneDataStoreRepository(testDataStoreHolder(context, database, json))
        val analytics = RecordingAnalytics()
        val fortune = FortuneCookieSync(CookieManagerHolder { CookieManager.getInstance() }, repository, analytics)

        // "000" is no sign: nothing is stored or reported.
        fortune.saveCookies("000", "202612150500")
        assertEquals(emptyList<String>(), analytics.properties)

        // The stored sign drops the code's leading zeros: "007" is kept as "7".
        fortune.saveCookies("007", "202612150600")
        assertEquals("7", repository.dataFlow.first())

        // The fortune page stores a newer sign in the cookie; syncing takes it over.
        CookieManager.getInstance().setCookie("https://service.example/portal/fortune/src/fortune_ranking.html", "fortune_code=012")
        CookieManager.getInstance().setCookie("https://service.example/portal/fortune/src/fortune_ranking.html", "fortune_time=202612150700")
        fortune.syncCookies()
        assertEquals("12", repository.dataFlow.first())
        // Both properties are recorded, in this order, and nothing else was added after the
        // earlier "000" call.
        assertEquals(listOf("horoscope_autosync=7", "horoscope=12"), analytics.properties)
    }
}
