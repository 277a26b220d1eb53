package binding

import android.webkit.WebView

/**
 * View binding of layout_webview: its web view.
 */
class LayoutWebviewBinding {
    var alloxSdkWebview: WebView? = null
}
