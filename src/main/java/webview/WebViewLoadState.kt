package webview

/**
 * The campaign tab's load state: nothing loaded yet ([Idle]), a loaded campaign ([CampaignLoaded])
 * or a failed load ([CampaignError]).
 */
sealed class WebViewLoadState {
    data object Idle : WebViewLoadState()
}
