/*
 * Publishes a caught exception as a CampaignError on the view model's campaign state. Call apply
 * before handleError, because handleError reads a lateinit field.
 */
package webview

internal class CampaignErrorCoroutine(
    private val viewModel: AdsViewModel
) {
    private lateinit var throwable: Throwable

    fun apply(throwable: Throwable) {
        this.throwable = throwable
    }

    suspend fun handleError() {
        viewModel.campaignState.emit(CampaignError(throwable))
    }
}
