package com.ixvano.android.dmenunews.ui.feature.browse

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A page shown in a WebView that fills the given space; links open inside it. The content
 * description is what screen readers announce for the page.
 */
@Composable
fun WebViewScreenContainer(url: String, modifier: Modifier, contentDescription: String) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webViewClient = WebViewClient()
                loadUrl(url)
            }
        },
        modifier = modifier.fillMaxSize().semantics { this.contentDescription = contentDescription },
        onRelease = { it.destroy() },
    )
}

/** The scaffold's inner padding, so the page starts below the top bar. */
fun Modifier.applyCommonPadding(innerPadding: PaddingValues): Modifier = padding(innerPadding)
