/*
 * Shows the URL from the "url" intent extra in a full-screen WebView with JavaScript turned on.
 * onCreate inflates the layout and draws edge to edge. It pads the root by the system-bar insets,
 * attaches a WebViewClientImpl and then loads the page. Any exception along the way is logged
 * rather than thrown, so the activity stays open.
 */
package com.ixvano.android.allox.sdk.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import ads.AdPageType
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import binding.LayoutWebviewBinding
import com.ixvano.android.allox.sdk.internal.common.WebViewClientImpl
import com.ixvano.android.dmenunews.R

class WebViewActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        try {
            allox.AlloxHelper.logDebug("onCreate start")
            val view = layoutInflater.inflate(R.layout.layout_webview, null, false)
            val webView = view.findViewById<WebView>(R.id.allox_sdk_webview)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.allox_sdk_webview)
                )
            // The cast assumes the layout's root is a LinearLayout; any other root throws a
            // ClassCastException, which the catch below logs.
            val root = view as LinearLayout
            val binding = LayoutWebviewBinding()
            binding.alloxSdkWebview = webView
            setContentView(root)
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Padding by the system-bar insets keeps the page out from under the status and
                // navigation bars that edge-to-edge drawing overlaps.
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }

            // The insets controller picks its implementation by API level itself.
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.isAppearanceLightStatusBars = true

            // A missing bundle or a missing extra gives an empty string, and that string is still
            // passed to loadUrl.
            val url = intent.extras?.getString("url") ?: ""

            webView.webViewClient = WebViewClientImpl(
                this,
                AdPageType.ACTIVITY,
                key = "url",
                clazz = webView.javaClass,
            )
            webView.settings.javaScriptEnabled = true
            webView.loadUrl(url)
            allox.AlloxHelper.logDebug("onCreate end")
        } catch (e: Exception) {
            allox.AlloxHelper.logError("WebViewActivity error", e)
        }
    }
}
