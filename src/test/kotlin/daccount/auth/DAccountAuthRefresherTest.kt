package daccount.auth

import app.database.testDataStoreHolder
import android.content.Context
import android.webkit.CookieManager
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import account.RpCookieFetcher
import app.analytics2.NoOpAnalyticsTracker
import app.auth2.AuthSessionManager
import app.auth2.SignedOutRpCookieAuthRepository
import app.cookies.CookieManagerHolder
import app.database.SdkDatabaseHolder
import app.di.network.NetworkModule
import app.dmenu.api.AccountInfoApi
import app.settings.IsRpCookieLoginPref
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import com.ixvano.android.dmenunews.domain.common.throwable.DaccountAuthFailedException
import com.ixvano.android.dmenunews.domain.common.throwable.DaccountAuthRefreshFailedException
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Calls that need the d-account, run through the refresher while the sign-in service (its stand-in) has no sign-in. */
@RunWith(RobolectricTestRunner::class)
class DAccountAuthRefresherTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: AppDatabase
    private lateinit var backend: BackendServer

    @Before
    fun open() {
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
    }

    @After
    fun close() {
        backend.stop()
        database.close()
    }

    @Test
    fun withoutSignInTheCallFailsAndTheSessionIsCleared() = runBlocking {
        val json = Json { ignoreUnknownKeys = true }
        val holder = testDataStoreHolder(context, database, json)
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), backend.baseUrl())
        // A session cookie is left from an earlier sign-in.
        CookieManager.getInstance().setCookie("https://service.www.mobile.example", "g_smt_pasrp=old-token")
        val session = AuthSessionManager(CookieManagerHolder { CookieManager.getInstance() }, holder,
            retrofit.create(AccountInfoApi::class.java), NoOpAnalyticsTracker())
        val signIn = SignedOutRpCookieAuthRepository()
        val refresher = DAccountAuthRefresher(session, signIn, RpCookieFetcher(session, signIn))

        // A user who never signed in with the d-account: the call runs once; when it is refused
        // the session is signed out and the refusal passes on.
        var calls = 0
        assertThrows(DaccountAuthFailedException::class.java) {
            runBlocking { refresher.authenticateAndRun { calls++; throw DaccountAuthFailedException() } }
        }
        assertEquals(1, calls)
        assertEquals("", session.sessionCookieState.value)

        // A d-account user whose RP cookie does not verify: the refresh is refused, so the call
        // never runs and the refresh failure is reported.
        holder.database.edit { it[IsRpCookieLoginPref.instance.key] = true }
        assertThrows(DaccountAuthRefreshFailedException::class.java) {
            runBlocking { refresher.authenticateAndRun { calls++; 0 } }
        }
        assertEquals(1, calls)
        assertEquals(true, holder.database.data.first()[IsRpCookieLoginPref.instance.key])
    }
}
