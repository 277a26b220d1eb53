package app.webview

/**
 * An event from the in-app browser's WebView that the screen's collector applies.
 */
sealed class WebViewEvent
