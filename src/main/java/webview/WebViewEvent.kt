package webview

/**
 * What the campaign WebView shows: nothing yet ([HiddenEvent]), the loaded page
 * ([WebViewSuccessEvent]) or a load error ([WebViewError]).
 */
sealed interface WebViewEvent {
    data object HiddenEvent : WebViewEvent

    data object WebViewSuccessEvent : WebViewEvent
}
