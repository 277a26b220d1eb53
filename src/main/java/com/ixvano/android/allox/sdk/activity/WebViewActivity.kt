package com.ixvano.android.allox.sdk.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import ads.timing.Origin
import app.config.defaults.AppDefaults
import app.ui.compat.ViewInsetsHelper
import app.ui.compat.WindowInsetsControllerApi30
import app.ui.compat.WindowInsetsControllerApi35
import app.ui.compat.WindowInsetsControllerBase
import app.ui.edge.EdgeHelper
import app.ui.insets.InsetsListener
import app.ui.overlay.OverlayViewHolder
import base.CompatActivity
import binding.LayoutWebviewBinding
import com.bumptech.glide.d_2
import com.ixvano.android.allox.sdk.internal.common.WebViewClientImpl
import com.ixvano.android.dmenunews.R

class WebViewActivity : CompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeHelper.enable(this)
        // Any exception during setup is logged below and not rethrown, so the activity is not
        // finished here.
        try {
            val defaults = AppDefaults.defaultState
            allox.AlloxHelper.logDebug("onCreate start")
            val view = layoutInflater.inflate(R.layout.layout_webview, null, false)
            // Throws with the resource name if the inflated layout has no view with this id; the
            // catch below logs it.
            val webView = d_2.A(view, R.id.allox_sdk_webview) as WebView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.allox_sdk_webview)
                )
            val root = view as LinearLayout
            val binding = LayoutWebviewBinding()
            binding.alloxSdkWebview = webView
            setContentView(root)
            ViewInsetsHelper.setInsetsListener(root, InsetsListener(24))

            val viewHolder = OverlayViewHolder(window.decorView)
            // Picks the insets controller by API level: 35 and up, then 30 to 34, otherwise the
            // base controller.
            val controller = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ->
                    WindowInsetsControllerApi35(window, viewHolder)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                    WindowInsetsControllerApi30(window, viewHolder)
                else ->
                    WindowInsetsControllerBase(window, viewHolder)
            }
            controller.setAppearanceLightStatusBars(true)

            // A missing extras bundle or "url" key falls back to an empty string, which is still
            // passed to loadUrl.
            val url = intent.extras?.getString("url") ?: ""

            webView.webViewClient = WebViewClientImpl(
                this,
                Origin.ACTIVITY,
                null,
                null,
                null,
                null,
                "url",
                webView.javaClass,
                null,
                null
            )
            // JavaScript is enabled before loadUrl, so the first page already runs with scripts
            // allowed.
            webView.settings.javaScriptEnabled = true
            webView.loadUrl(url)
            allox.AlloxHelper.logDebug("onCreate end")
        } catch (e: Exception) {
            val defaults = AppDefaults.defaultState
            allox.AlloxHelper.logError("WebViewActivity error", e)
        }
    }
}
