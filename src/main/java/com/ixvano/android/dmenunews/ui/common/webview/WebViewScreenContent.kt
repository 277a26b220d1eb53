package com.ixvano.android.dmenunews.ui.common.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import app.webview.LoadErrorEvent
import app.webview.LoginWebViewModel
import app.webview.PageFinishedEvent
import kotlinx.coroutines.launch

/**
 * The in-app browser: a WebView that loads the page of the view model's URL state; each finished
 * page is handed to the view model (handlePage), which records it as the new URL state. A page that
 * failed to load is shown as a line of text above the view.
 */
@Composable
fun WebViewScreenContent(viewModel: LoginWebViewModel) {
    val urlState by viewModel.webViewUrlState.collectAsState()
    Column(Modifier.fillMaxSize()) {
        if (urlState is LoadErrorEvent) {
            Text("ページを表示できませんでした", Modifier.padding(12.dp))
        }
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = object : WebViewClient() {
                        // Set when the page's own (main-frame) load fails; read and cleared when that page finishes.
                        private var loadFailed = false

                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            LoginWebViewModel.updateCanGoBack(viewModel, view)
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            LoginWebViewModel.updateCanGoBack(viewModel, view)
                            val error = loadFailed.also { loadFailed = false }
                            viewModel.viewModelScope.launch { viewModel.handlePage(PageFinishedEvent(view, url, error), error) }
                        }

                        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                            if (request?.isForMainFrame == true) loadFailed = true
                        }
                    }
                    urlState.url?.let { loadUrl(it) }
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = { it.destroy() },
            update = { webView ->
                // A page the view already shows (its own navigation reported back) is not loaded again.
                val url = urlState.url
                if (!url.isNullOrEmpty() && url != webView.url && urlState !is LoadErrorEvent) {
                    webView.loadUrl(url)
                }
            },
        )
    }
}
