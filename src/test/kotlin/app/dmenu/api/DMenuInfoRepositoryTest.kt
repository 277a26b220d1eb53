package app.dmenu.api

import app.di.network.NetworkModule
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import app.auth2.SignedOutRpCookieAuthRepository

/** The account's d-menu settings and point summary: signed out against the backend stand-in, signed in (the sign-in stand-in's test call) for the data set's account. */
@RunWith(RobolectricTestRunner::class)
class DMenuInfoRepositoryTest {

    private fun repository(baseUrl: String): DMenuInfoRepository {
        // Uses the same client, JSON and Retrofit factories as NetworkModule, with only the base
        // URL changed.
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), baseUrl)
        return DMenuInfoRepository(retrofit.create(DMenuApiService::class.java))
    }

    @Test
    fun signedOutAccountHasNoMenuInfoNorPoints() = runBlocking {
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        try {
            val repository = repository(backend.baseUrl())
            val menu = repository.fetchDmenuInfo()
            assertTrue(menu.isFailure)
            // The failure message carries the E0401 result code that the signed-out call gets
            // back.
            assertEquals("DmenuInfo resultCode is E0401", menu.exceptionOrNull()?.message)
            // getOrNull means a failed summary call passes this check too: only a returned point
            // fails it.
            assertNull(repository.fetchAccountSummary().getOrNull()?.point)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun signedInAccountGetsItsSettingsAndPointSummary() = runBlocking {
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            // The test's own sign-in: the stand-in sets the data set's account's RP cookie, which the calls carry.
            SignedOutRpCookieAuthRepository.signIn("rp-taro-0001")
            val repository = repository(backend.baseUrl())
            // getOrThrow surfaces a failed call as the test's own error.
            val menu = repository.fetchDmenuInfo().getOrThrow()
            assertEquals(listOf("yamanote", "chuo"), menu.transferLine)
            assertEquals(listOf("13101", "11"), listOf(menu.cityCode, menu.fortune))
            assertEquals("20261201090000", menu.cityCodeUpdate)

            val summary = repository.fetchAccountSummary().getOrThrow()
            // The point, target point and next date all come back as strings.
            assertEquals(listOf("320", "1000", "2027/01/10"), listOf(summary.point, summary.targetPoint, summary.nextDateStr))
        } finally {
            // Logging out in finally stops the sign-in from carrying over into other tests.
            SignedOutRpCookieAuthRepository().logout()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
            backend.stop()
        }
    }
}
