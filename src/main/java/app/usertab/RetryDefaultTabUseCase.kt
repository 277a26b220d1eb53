/*
 * Fetches default tabs with up to three attempts, returning the first success and stopping early
 * on certificate or common errors.
 */
package app.usertab

import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException
import com.ixvano.android.dmenunews.domain.common.throwable.CommonError
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException
import app.ranking.TabGroups
import repository.DefaultTabRepository

/**
 * デフォルトタブのデータを最大3回リトライするロジックファイル
 */
class RetryDefaultTabUseCase(
    private val defaultTabRepository: DefaultTabRepository,
) {

    suspend fun loadDefaultTabs(): Result<TabGroups?> {
        var lastException: Throwable? = null
        return runCatching {
            // リトライ回数
            val repeatCount = 3
            repeat(repeatCount) {
                val result = defaultTabRepository.getDefaultTabs()
                // This non-local return leaves loadDefaultTabs itself, bypassing runCatching, so a
                // success returns the repository's own Result.
                result.onSuccess { return result }
                result.onFailure { exception ->
                    lastException = exception
                    // These two types are rethrown and become a failed Result at once; any other
                    // failure is only recorded and the next attempt runs.
                    when (exception) {
                        is CertificateException,
                        is CommonError,
                            -> {
                            throw exception
                        }

                        else -> {}
                    }
                }
            }
            // Reached only when all three attempts failed with other errors; the message includes
            // the last failure's message.
            throw NetworkErrorException(
                6,
                "Repeat Api called detail=${lastException?.message}",
                null,
            )
        }
    }
}
