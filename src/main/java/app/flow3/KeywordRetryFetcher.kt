/*
 * Fetches pickup keyword items, calling the repository up to three times while it fails. A
 * CertificateException or CommonError stops retrying at once, and three failures end in a
 * NetworkErrorException carrying the last error's message.
 */
package app.flow3

import content.model.PickupKeyword as KeywordItem
import repository.FreewordSearchRepository as FenmetiaSearchRepository
import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException
import com.ixvano.android.dmenunews.domain.common.throwable.CommonError
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException

/**
 * Repository呼び出しをリトライするフロー
 */
class KeywordRetryFetcher(
    val keywordRepository: FenmetiaSearchRepository
) {

    suspend fun fetchKeywords(): Result<List<KeywordItem>> {
        var lastException: Throwable? = null
        return runCatching {
            // 最大3回まで呼び出す
            for (i in 0 until 3) {
                val result = keywordRepository.fetchKeywordItems()
                if (result.isSuccess) {
                    // Because runCatching is inline, this returns from fetchKeywords itself, so
                    // the repository's successful Result passes out unchanged.
                    return result
                } else {
                    lastException = result.exceptionOrNull()
                    // リトライしない対象のエラー時はリトライしない
                    if (lastException is CertificateException ||
                        lastException is CommonError
                    ) {
                        // Thrown inside runCatching, so the caller gets it back as a failed Result
                        // rather than an exception.
                        throw lastException
                    }
                }
            }
            // リトライ終了後にもエラーだった場合は致命的なエラーとみなす
            throw NetworkErrorException(
                6,
                "Repeat Api called detail=${lastException?.message}",
                null
            )
        }
    }

}
