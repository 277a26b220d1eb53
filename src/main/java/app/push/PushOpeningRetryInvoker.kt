/*
 * Calls the push-opening use case with the same fixed arguments until it succeeds, and turns
 * repeated failure into a NetworkErrorException that quotes the last error's message.
 */
package app.push

import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException
import com.ixvano.android.dmenunews.domain.common.throwable.CommonError
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException
import news.genre.PushCategory
import push.RegisterPushKeyResult

class PushOpeningRetryInvoker(
    private val registerUseCase: PushServiceUseCase,
    private val pushCategory: PushCategory,
    private val pushTypeKey: String,
    private val notifiedTimeMillis: Long,
    private val messageTimeMillis: Long,
) {
    // Up to three attempts; certificate and common errors are rethrown at once
    suspend operator fun invoke(): Result<RegisterPushKeyResult> {
        var lastError: Throwable? = null
        var retryCount = 0
        val maxRetryCount = 3
        while (true) {
            // Calls happen with retryCount at 0, 1 and 2; after the third failure this check
            // throws before any fourth call, and the detail reads "null" if no error was recorded.
            if (retryCount >= maxRetryCount) {
                throw NetworkErrorException(6, "Repeat Api called detail=${lastError?.message}", null)
            }
            // pushTypeKey goes in as message and notifiedTimeMillis as topicId.
            val result =
                registerUseCase(
                    pushType = pushCategory,
                    message = pushTypeKey,
                    topicId = notifiedTimeMillis,
                    timestamp = messageTimeMillis,
                )
            if (result.isSuccess) {
                return result
            }
            val error = result.exceptionOrNull()
            // Only errors that are neither certificate nor common errors fall through to the
            // increment and another attempt.
            if (error != null) {
                lastError = error
                if (error is CertificateException || error is CommonError) {
                    throw error
                }
            }
            retryCount++
        }
    }
}
