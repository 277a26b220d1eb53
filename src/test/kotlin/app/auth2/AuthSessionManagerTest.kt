/*
 * Builds a real AuthSessionManager from four parts: the WebView CookieManager, a data-store holder
 * over an in-memory Room database, a Retrofit AccountInfoApi on a base URL chosen per test, and a
 * no-op analytics tracker. The signed-out test points the API at the backend server and expects
 * every state empty. The signed-in test serves the account-info endpoint from a JDK HttpServer and
 * sets the RP cookie and the RP-login preference. It then runs refreshLogin, refreshAccountName
 * and logout in that order, checking the state flows after each.
 */
package app.auth2

import app.database.testDataStoreHolder
import android.content.Context
import android.webkit.CookieManager
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics2.NoOpAnalyticsTracker
import app.cookies.CookieManagerHolder
import app.database.SdkDatabaseHolder
import app.di.network.NetworkModule
import app.dmenu.api.AccountInfoApi
import app.settings.IsRpCookieLoginPref
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The d-account session read from the sign-in cookies: signed out as the sign-in stand-in leaves it, signed in from an RP cookie the test sets. */
@RunWith(RobolectricTestRunner::class)
class AuthSessionManagerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Reopened for every test in open() and closed in close(), so no stored preference leaks
     * between tests.
     */
    private lateinit var database: AppDatabase
    private lateinit var holder: SdkDatabaseHolder

    @Before
    fun open() {
        // Main-thread queries are allowed because runBlocking runs the suspending calls on the
        // test thread.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val json = Json { ignoreUnknownKeys = true }
        holder = testDataStoreHolder(context, database, json)
    }

    @After
    fun close() = database.close()

    /**
     * The base URL is a parameter so the same manager can talk to either the backend server or the
     * local HttpServer.
     */
    private fun manager(baseUrl: String): AuthSessionManager {
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), baseUrl)
        return AuthSessionManager(CookieManagerHolder { CookieManager.getInstance() }, holder,
            retrofit.create(AccountInfoApi::class.java), NoOpAnalyticsTracker())
    }

    @Test
    fun withoutSignInCookiesTheAccountIsSignedOut() = runBlocking {
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        try {
            val session = manager(backend.baseUrl())
            session.refreshLogin(false)
            session.refreshAccountName()
            // With no sign-in cookie the session reads as empty: no cookie value, reader false, no
            // login type, empty name and not loading.
            assertEquals("", session.sessionCookieState.value)
            assertFalse(session.sessionCookieReader.first())
            assertNull(session.loginType.value)
            assertEquals("", session.accountName.value)
            assertFalse(session.isLoading.value)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun rpCookieSignsInAndLogoutClearsTheSession() = runBlocking {
        // Port 0 picks a free port; a backlog of 0 leaves the queue length to the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Answers with a success result code and a mail-style id; the Content-Length header
        // matches the byte count so the client knows where the body ends.
        server.createContext("/cgi7m/id/getdaccountinf") { exchange ->
            val bytes = """{"common":{"result_code":"0000"},"data":{"maskdocomoid":"taro@example.com"}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // Both the cookie and the preference are set before the manager is built, so
            // refreshLogin finds the RP sign-in state.
            CookieManager.getInstance().setCookie("https://service.www.mobile.example", "g_smt_pasrp=rp-token")
            holder.database.edit { it[IsRpCookieLoginPref.instance.key] = true }
            val session = manager("http://127.0.0.1:${server.address.port}/")

            session.refreshLogin(false)
            // The session cookie state is the cookie's value, and the login type records that it
            // came from the RP cookie.
            assertEquals("rp-token", session.sessionCookieState.value)
            assertEquals(CookieSource.RPCookie, session.loginType.value)
            // The display name is the part of the mail-address id before "@".
            session.refreshAccountName()
            assertEquals("taro", session.accountName.value)

            // Logout empties the cookie state and removes the RP-login key entirely, which is why
            // it reads back as null rather than false.
            session.logout()
            assertEquals("", session.sessionCookieState.value)
            assertNull(holder.database.data.first()[IsRpCookieLoginPref.instance.key])
            assertTrue(session.sessionCookieReader.first().not())
        } finally {
            // A delay of 0 stops the server without waiting for open exchanges.
            server.stop(0)
        }
    }
}
