/*
 * Embeds a WebView as a lazy list row through AndroidView, with the creation and update lambdas
 * built by webViewFactory and webViewUpdater and remembered so AndroidView gets stable callbacks.
 * AndroidView calls the factory when it creates the view, and the update lambda after creation and
 * again when state it reads changes.
 */
package news.ui

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import detailstate.DetailActions
import detailstate.DetailUiState

class WebViewItem(
    private val context: Context,
    private val webView: WebView,
    private val state: DetailUiState,
    private val navigator: State<*>,
    private val expanded: Boolean,
    private val viewModel: DetailActions,
    private val stateR: State<*>,
    private val dismissState: State<*>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val onLoad: (Context) -> WebView = remember(context, webView) {
            webViewFactory(context, webView)
        }
        // Rebuilt only when state, navigator, expanded, webView or viewModel changes; stateR and
        // dismissState are passed in but are not keys.
        val onUpdate: (WebView) -> Unit = remember(state, navigator, expanded, webView, viewModel) {
            webViewUpdater(state, stateR, navigator, expanded, webView, viewModel, dismissState)
        }
        AndroidView(
            factory = onLoad,
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            update = onUpdate
        )
    }
}
