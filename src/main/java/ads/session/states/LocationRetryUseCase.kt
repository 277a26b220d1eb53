package ads.session.states

import app.base.DataSource
import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException
import com.ixvano.android.dmenunews.domain.common.throwable.CommonError
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException
import app.flow.BaseLocationRepository

class LocationRetryUseCase(
    private val locationRepository: BaseLocationRepository
) {
    /**
     * Tries up to three times; certificate and common errors end the retries at once.
     */
    suspend operator fun invoke(
        adId: String,
        slotId: String
    ): Result<DataSource> {
        return runCatching {
            var lastError: Throwable? = null

            repeat(3) { attempt ->
                val result = locationRepository.fetchLocation(adId, slotId)

                result.onSuccess {
                    // Non-local return from invoke, so the first success ends the
                    // loop and skips the final throw.
                    return Result.success(it)
                }.onFailure { throwable ->
                    lastError = throwable
                    // These stop the retries and come back as the Result failure through
                    // runCatching; any other error moves on to the next attempt.
                    if (throwable is CertificateException || throwable is CommonError) {
                        throw throwable
                    }
                }
            }

            // Reached only after all three attempts failed.
            throw NetworkErrorException(
                "Repeat Api called detail=${lastError?.message}",
                6
            )
        }
    }
}
