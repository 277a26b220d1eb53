package webview

/**
 * A [WebViewLoadCommand] represents a command to load a URL in a WebView.
 *
 * @property url The URL to load.
 * @property timestamp The time the command was created.
 */
data class WebViewLoadCommand(val url: String, val timestamp: Long = System.currentTimeMillis())
