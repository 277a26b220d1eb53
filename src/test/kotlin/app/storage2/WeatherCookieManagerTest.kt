/*
 * WeatherCookieManager is wired to the WebView CookieManager under Robolectric, a
 * PreferenceFlowProvider over a test DataStore, and a RecordingAnalytics. The test plays both
 * sides. The app saves a city, the page writes its cookies directly, and syncCookiesToStore brings
 * the page's city back into the store. The analytics properties record each change in order.
 */
package app.storage2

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

/** The weather city saved in the app and set on the forecast page, through the shared cookie. */
@RunWith(RobolectricTestRunner::class)
class WeatherCookieManagerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    @Test
    fun laterWriteDecidesTheCityInForce() = runBlocking {
        val json = Json { ignoreUnknownKeys = true }
        val repository = PreferenceFlowProvider(testDataStoreHolder(context, database, json))
        val analytics = RecordingAnalytics()
        // The holder gets the CookieManager through a lambda. The test writes below through the
        // same CookieManager.getInstance().
        val weather = WeatherCookieManager(CookieManagerHolder { CookieManager.getInstance() }, repository, analytics)

        // The second argument is a time string for this save. The page's time set below is later.
        weather.saveCityCookies("13101", "202612150600")
        assertEquals("13101", repository.combinedPreferences().first())

        // The weather page stores a newer city in the cookie; syncing takes it over.
        CookieManager.getInstance().setCookie("https://weather.example", "smt_city_code=27100")
        // The page's time string is later than the one saved above, so syncing takes the page's
        // city.
        CookieManager.getInstance().setCookie("https://weather.example", "smt_city_time=202612150700")
        weather.syncCookiesToStore()
        assertEquals("27100", repository.combinedPreferences().first())
        // There is one property per change, in order: the app's save is recorded under
        // weather_autosync and the synced city under weather.
        assertEquals(listOf("weather_autosync=13101", "weather=27100"), analytics.properties)
    }
}
