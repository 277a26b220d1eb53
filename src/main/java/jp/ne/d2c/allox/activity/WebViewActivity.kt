/*
 * Shows a WebView with JavaScript enabled and an AlloxWebViewClient attached, and loads the "url"
 * extra into it. Any exception thrown during setup is caught and logged only as a generic error,
 * and the activity stays open with whatever was set up before the failure.
 */
package jp.ne.d2c.allox.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import alloxcore.AlloxWebViewClient

import databinding.ActivityWebViewBinding

import linktype.LinkOpenType

import logging.Log

internal class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            Log.d("onCreate start")
            val binding = ActivityWebViewBinding.inflate(layoutInflater)
            setContentView(binding.root)

            // A missing extras bundle or a missing "url" key both fall back to the same empty
            // value.
            val url = intent.extras?.getString("url") ?: ""
            binding.webView.webViewClient = AlloxWebViewClient(
                this,
                2,
                {},
                {},
                null,
                LinkOpenType.BROWSER,
                "url",
                binding.webView.javaClass,
                null,
                null
            )
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.loadUrl(url)

            Log.d("onCreate end")
        } catch (ex: Exception) {
            Log.error("WebViewActivity error")
        }
    }
}
