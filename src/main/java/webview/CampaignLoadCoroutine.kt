/*
 * Runs the campaign tab's suspend jobs against the view model: clearing the ad cache, collecting
 * login status, campaign state and points, and taking a one-off campaign snapshot. Exceptions from
 * the campaign state flow become CampaignError states. Exceptions in the login and points streams
 * are caught and traced, not rethrown.
 */
package webview

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import display.keys.ClearCacheParams

internal class CampaignLoadCoroutine(
    private val viewModel: AdsViewModel
)  {

    suspend fun clearCacheAndRefresh() {
        viewModel.clearAdvertisementCacheUseCase.clearCache(ClearCacheParams())
    }

    suspend fun observeLoginStatus() {
        try {
            viewModel.daccountLoggedInUseCase.getStatus().collect(RegisterOpeningResultContinuation(viewModel,0))
        } catch (e: Exception) {
            e.logTrace()
        }
    }

    suspend fun loadCampaign() {
        // Loading is emitted first, so observers see it while the first value is still pending.
        viewModel.campaignState.emit(CampaignLoading)
        // catch handles only exceptions thrown upstream of it. After it emits CampaignError, the
        // flow completes and collect returns.
        viewModel.campaignStateUseCase.flow()
            .catch { e -> CampaignErrorCoroutine(viewModel).also { it.apply(e) }.handleError() }
            .collect(RegisterOpeningResultContinuation(viewModel,1))
    }

    suspend fun loadPoints() {
        logTrace()
        // firstOrNull takes one value and then cancels the flow. On failure, catch emits
        // CampaignError and the flow ends empty, so state is null and no Loaded state follows.
        val state = viewModel.campaignStateUseCase.flow()
            .catch { e -> CampaignErrorCoroutine(viewModel).also { it.apply(e) }.handleError() }
            .firstOrNull()
        if (state != null) {
            logTrace("$state")
            // The reward, loading flag and ad fields are read from the view model at this moment,
            // not observed.
            viewModel.campaignState.emit(
                CampaignLoaded(
                    state,
                    viewModel.rewardResult.value,
                    viewModel.isLoadingGetReward.value,
                    viewModel.alloxOverlay,
                    viewModel.alloxCenter
                )
            )
        }
    }

    suspend fun observePoints() {
        try {
            viewModel.pointFlowFactory.createPointFlow().collect(
                RegisterOpeningResultContinuation(viewModel,2)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
