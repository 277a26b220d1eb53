/*
 * Each loader call builds its own data-store holder over the shared in-memory database. It sets
 * the dmn_campaign_info_v1 default, or none, and wraps a signed-out AuthSessionManager whose API
 * base is a loopback address. The test reads only the first value loadCampaignInfo emits and
 * checks which badge comes out. Times are epoch seconds relative to now, so the period checks do
 * not depend on when the test runs.
 */
package app.campaign

import app.database.testDataStoreHolder
import android.app.Application
import android.webkit.CookieManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics2.NoOpAnalyticsTracker
import app.auth2.AuthSessionManager
import app.base2.BadgeError
import app.base2.InSessionBadge
import app.base2.NotInSessionBadge
import app.cookies.CookieManagerHolder
import app.database.SdkDatabaseHolder
import app.di.network.NetworkModule
import app.dmenu.api.AccountInfoApi
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rr.RemoteConfigRepository

/** The campaign badge from the dmn_campaign_info_v1 config: none without a config, the past-campaign badge outside the period, the session badge inside it. */
@RunWith(RobolectricTestRunner::class)
class CampaignInfoLoaderTest {

    private val application: Application = ApplicationProvider.getApplicationContext()
    /**
     * One in-memory database per test instance, closed after the test.
     */
    private val database = Room.inMemoryDatabaseBuilder(application, AppDatabase::class.java).allowMainThreadQueries().build()
    private val json = Json { ignoreUnknownKeys = true }

    @After
    fun closeDatabase() = database.close()

    private fun loader(config: String?): CampaignInfoLoader {
        val holder = testDataStoreHolder(application, database, json)
        val firebase = FirebaseRemoteConfig.getInstance()
        firebase.setDefaultsAsync(if (config == null) emptyMap() else mapOf("dmn_campaign_info_v1" to config))
        // No server is started at this address by the test; the session stays signed out because
        // no sign-in cookie is set.
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), "http://127.0.0.1:9/")
        val session = AuthSessionManager(CookieManagerHolder { CookieManager.getInstance() }, holder,
            retrofit.create(AccountInfoApi::class.java), NoOpAnalyticsTracker())
        return CampaignInfoLoader(RemoteConfigRepository(firebase, json), session, application)
    }

    /**
     * The badge period equals the campaign period, and the three page URLs differ, so the
     * assertions show which one the loader picked.
     */
    private fun config(start: Long, end: Long) = """
        {"start_datetime":$start,"end_datetime":$end,
         "webview_url_logout":"https://campaign.example/logout","webview_url_login":"https://campaign.example/login",
         "webview_url_not_in_session":"https://campaign.example/past","app_version_code":0,
         "badge":{"id":"badge1","start_datetime":$start,"end_datetime":$end,"title":"t"},
         "max_achievable_missions":3}
    """.trimIndent()

    @Test
    fun badgeFollowsConfigAndPeriod() = runBlocking {
        // Seconds, the unit the config's datetimes use.
        val now = System.currentTimeMillis() / 1000L

        // Without any config the first emission is BadgeError.
        assertTrue(loader(null).loadCampaignInfo().first() is BadgeError)

        // The period ran from two hours to one hour ago, so it has ended and the badge carries the
        // past-campaign URL.
        val ended = loader(config(now - 7200, now - 3600)).loadCampaignInfo().first()
        assertEquals(NotInSessionBadge("badge1", "https://campaign.example/past"), ended)

        // Signed out inside the period: the badge opens the logged-out campaign page.
        val running = loader(config(now - 3600, now + 3600)).loadCampaignInfo().first()
        assertEquals(InSessionBadge("badge1", "https://campaign.example/logout", false), running)
    }
}
