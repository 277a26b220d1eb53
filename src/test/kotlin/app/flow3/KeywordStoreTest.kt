/*
 * Checks the retry rule of KeywordStore, which is invoked as a function and returns a Flow of
 * pickup keywords. A fake FreewordSearchRepository replays a fixed list of Results, one per
 * fetchKeywordItems call, and counts the calls so each case can show how many attempts were made.
 * IOExceptions are retried up to three calls in all, and the last one surfaces as a
 * NetworkErrorException carrying its message. A CertificateException is thrown after the first
 * call, without a retry.
 */
package app.flow3

import androidx.paging.PagingData
import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException
import content.model.KeywordResult
import content.model.PickupKeyword
import content.model.PickupKeywordId
import content.model.SearchType
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import repository.FreewordSearchRepository

/** The pickup keywords (SearchKeywordsUseCase()) are fetched through KeywordRetryFetcher's retry rule. */
class KeywordStoreTest {

    /**
     * answers[calls++] serves the answers in order; a call past the end throws
     * IndexOutOfBoundsException, so the call counts below also bound the retries.
     */
    private class Repository(val answers: List<Result<List<PickupKeyword>>>) : FreewordSearchRepository {
        var calls = 0
        override suspend fun fetchKeywordItems() = answers[calls++]
        /**
         * Paging is not exercised in these cases, so an empty flow is enough.
         */
        override fun pagedKeywords(keyword: String, searchType: SearchType): Flow<PagingData<KeywordResult>> = emptyFlow()
    }

    private val baseball = PickupKeyword(PickupKeywordId("keyword_baseball"), null, "keyword", null, "野球", null)

    @Test
    fun pickupsRetryNetworkFailuresUpToThreeCallsButNotCertificateErrors() = runBlocking {
        // Two IO failures and then a success: the third call succeeds, so the flow emits the
        // keyword after three calls.
        val recovering = Repository(listOf(Result.failure(IOException("1")), Result.failure(IOException("2")), Result.success(listOf(baseball))))
        assertEquals(listOf(baseball), KeywordStore(recovering)().first())
        assertEquals(3, recovering.calls)

        val down = Repository(List(3) { Result.failure(IOException("down")) })
        // runCatching captures what first() throws, so both its type and its message can be
        // checked.
        val error = runCatching { KeywordStore(down)().first() }.exceptionOrNull()
        assertTrue(error.toString(), error is NetworkErrorException && "down" in error.message.orEmpty())
        assertEquals(3, down.calls)

        // The success after the certificate failure is never reached, so only one call is made.
        val certificate = Repository(listOf(Result.failure(CertificateException()), Result.success(listOf(baseball))))
        assertTrue(runCatching { KeywordStore(certificate)().first() }.exceptionOrNull() is CertificateException)
        assertEquals(1, certificate.calls)
    }
}
