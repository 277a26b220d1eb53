package app.bravito

import app.bravito.repository.BraviToRepository
import daccount.auth.DAccountAuthRefresher
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

class BraviToRefresher @Inject constructor(
    private val braviToRepository: BraviToRepository,
    private val rpCookieAuthenticatorHelper: DAccountAuthRefresher
) {

    suspend fun refreshBraviTo() {
        // Any exception other than cancellation, from authentication or from the fetch inside it,
        // leads to one more fetch outside authenticateAndRun.
        try {
            rpCookieAuthenticatorHelper.authenticateAndRun {
                braviToRepository.fetchBraviTo()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "authentication failed")
            braviToRepository.fetchBraviTo()
        }

    }

}
