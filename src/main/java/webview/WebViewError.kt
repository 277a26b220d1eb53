/*
 * Pairs an optional URL with a WebViewErrorType as a WebViewEvent, printed as Error(url=...,
 * error=...).
 */
package webview

import androidx.compose.runtime.Stable
import app.webview.WebViewErrorType

@Stable
internal data class WebViewError(
    val url: String?,
    val error: WebViewErrorType
): WebViewEvent {
    override fun toString(): String = "Error(url=$url, error=$error)"
}
