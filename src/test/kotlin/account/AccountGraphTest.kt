/*
 * Reads the application's service graph and checks that the session provider, the status reader
 * and the cookie fetcher all hold the same AuthSessionManager instance. It also checks that, with
 * no sign-in, both the reader's status flow and the login-status use case start at false.
 */
package account

import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthSessionManager
import com.ixvano.android.dmenunews.DmenunewsApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The singleton graph hands the account pieces one cookie session, which answers signed out without sign-in. */
@RunWith(RobolectricTestRunner::class)
class AccountGraphTest {

    @Test
    fun graphSessionIsSharedAndSignedOut() = runBlocking {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val session = graph.dAccountAuthRepositoryProvider.get()
        assertTrue(session is AuthSessionManager)
        val reader = graph.accountStatusReaderProvider.get() as AccountStatusReader
        // assertSame compares identity, so a provider that built a new session on each call would
        // fail here.
        assertSame(session, reader.dAccountAuthRepository)
        assertSame(session, (graph.rpCookieFetcherProvider.get() as RpCookieFetcher).dAccountAuthRepository)

        @Suppress("UNCHECKED_CAST")
        assertFalse((reader.getStatus() as Flow<Boolean>).first())
        val loginStatus = graph.daccountLoginStatusUseCaseProvider.get() as DaccountLoginStatusUseCase
        assertFalse(loginStatus.getLoginStatus().first())
    }
}
