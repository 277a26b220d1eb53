/*
 * A back button sits above a WebView that fills the rest of the screen with the terms URL.
 */
package app.terms

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.ixvano.android.dmenunews.R

/**
 * 利用規約画面: 利用規約のページを表示し、戻るで前の画面に戻る
 */
@Composable
fun TermsPage(onBack: () -> Unit) {
    // stringResource is composable, so the URL is resolved here; the AndroidView factory is not
    // composable and cannot call it.
    val url = stringResource(R.string.url_app_term)
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.terms_back)) }
            // weight(1f) gives the WebView the height left under the button, and onRelease
            // destroys it when it leaves composition.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // Setting a WebViewClient makes links load inside this WebView instead of
                        // being handed to another app.
                        webViewClient = WebViewClient()
                        // The factory runs only when the view is created, so the page loads once;
                        // a later change of url would not reload it.
                        loadUrl(url)
                    }
                },
                modifier = Modifier.fillMaxWidth().weight(1f),
                onRelease = { it.destroy() },
            )
        }
    }
}
