package app.webview

/**
 * Why a WebView page could not be shown: its certificate chain failed the check, or the page
 * failed to load.
 */
enum class WebViewErrorType {
    CERTIFICATE_ERROR,
    NETWORK_ERROR,
}
