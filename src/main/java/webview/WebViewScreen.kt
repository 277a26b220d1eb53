/*
 * Hosts one remembered Android WebView inside Compose and wires it to a Hilt-provided
 * WebViewClientImpl view model. The page client records whether the main-frame load failed and,
 * when each page finishes, passes a PageFinishedEvent with that flag to the view model's
 * handlePage. The screen collects the view model's eventChannel, and each emission injects a
 * script that scales page font sizes by the screen density. The URL parameter drives loading,
 * disposal stops and destroys the view, and a reselect flag clears the remembered event and calls
 * back to reset the tab selection.
 */
package webview

import android.annotation.SuppressLint
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import android.graphics.Bitmap
import android.webkit.WebViewClient
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import app.theme.LocalAnalyticsService
import app.webview.PageFinishedEvent
import kotlinx.coroutines.launch
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

@SuppressLint("RequiresFeature")
@Composable
internal fun WebViewScreen(
    url: String,
    reselectEnabled: Boolean,
    showProgress: Boolean,
    resetSelectedSameTab: () -> Unit,
    screenName: ScreenName,
    modifier: Modifier = Modifier,
    viewModel: WebViewClientImpl = hiltViewModel()) {

    val eventsFlow = viewModel.webViewEvent
    // Collected with lifecycle awareness, so collection pauses while the lifecycle is below
    // STARTED.
    val events by eventsFlow.collectAsStateWithLifecycle()
    val pageEvents = viewModel.eventChannel
    var reload by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val density = LocalDensity.current
    val dispatcher = LocalAnalyticsService.current
    // Remembered across recompositions; cleared to null when a reselect is handled below.
    var lastEvents: WebViewEvent? by remember { mutableStateOf<WebViewEvent?>(null) }

    // Created once and kept across recompositions, so the WebView below always keeps the same
    // client: each finished page is handed to the view model.
    val builtWebView = remember {
        object : WebViewClient() {
            // Set when the page's own (main-frame) load fails; read and cleared when that page finishes.
            private var loadFailed = false

            override fun onPageFinished(view: WebView?, url: String?) {
                // Reads the flag and resets it in one step, so a failure marks only the page that
                // finished next: a failed main-frame load gives error = true here, and the
                // following finish reports false unless a new failure arrives first.
                val error = loadFailed.also { loadFailed = false }
                // Launched in the view model's scope, so the call is tied to the view model's
                // lifetime rather than to this composition.
                viewModel.viewModelScope.launch { viewModel.handlePage(PageFinishedEvent(view, url, error), error) }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Failures of subresources such as images or scripts are ignored; only the page's
                // own document marks the load as failed.
                if (request?.isForMainFrame == true) loadFailed = true
            }
        }
    }
    // Built once with the composition's context and reused; AndroidView below returns this same
    // instance, so the settings and client stay in place.
    val webView = remember {
        WebView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // Fixes text zoom at 100 percent, so the injected script is what changes font sizes.
            settings.textZoom = 100
            settings.javaScriptEnabled = true
            // Skips the HTTP cache, so every load is fetched again from the network.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Enables DOM storage for pages that rely on localStorage or sessionStorage.
            settings.domStorageEnabled = true
            webViewClient = builtWebView
        }
    }

    // Scales the font size of the listed page elements, also for nodes added later
    val fontSizeScript =
        """
        (function() {
             let targetElements = [
                'campaign-hero__title',
                'campaign-hero__title--small',
                'info-section__title',
                'campaign__button',
                'campaign__overlay-link',
                'campaign-notice__title-small',
                'campaign-notice__title',
                'campaign-progress__title',
                'campaign-progress__item-status',
                'campaign-progress__label-text',
                'campaign-progress__label-text--small',
                'campaign-progress__item-overlay-title',
                'campaign__button--small',
                'campaign-progress__item-overlay-text',
                'text-red',
                'accordion__title',
                'campaign-notice__title-small',
                'campaign-hero__sub-title',
                'campaign-terms__title',
                'campaign-terms__footernote',
                'definition-list__title',
                'definition-list__description',
                'definition-list__item',
                'check-results__link',
                'button',
                'title',
                'text',
                ];
                var fontSettled = "";

                function updateFontSize() {
                    for (var elementIndex = 0; elementIndex < targetElements.length; elementIndex++) {
                        var elements = document.getElementsByClassName(targetElements[elementIndex]);
                            for (var i = 0; i < elements.length; i++) {
                                if (!elements[i].hasAttribute('data-font-adjusted')) {
                                    var style = window.getComputedStyle(elements[i], null).getPropertyValue('font-size');
                                    var fontSize = parseFloat(style);
                                    var newFontSize = fontSize * ${density.density};
                                    elements[i].style.fontSize = newFontSize + 'px';
                                    elements[i].setAttribute('data-font-adjusted', 'true'); // 属性を追加
                                    fontSettled += targetElements[elementIndex] + ":" + fontSize + " to " + newFontSize + "; ";
                                }
                            }
                        }
                    }

                    // 初回実行
                    updateFontSize();

                    // MutationObserverでDOMの変更を監視
                    var observer = new MutationObserver(function(mutations) {
                        mutations.forEach(function(mutation) {
                        if (mutation.addedNodes.length > 0) {
                            updateFontSize();
                        }
                    });
                });

                observer.observe(document.body, {
                    childList: true,
                    subtree: true
                });

                return fontSettled;
        })();
        """.trimIndent()
    // Runs on first composition and again whenever url changes, loading the new address into the
    // same view.
    LaunchedEffect(url) {
        webView.loadUrl(url)
    }
    // On leaving the composition the view is stopped and destroyed, so this remembered instance
    // must not be used afterwards.
    DisposableEffect(webView) {
        onDispose {
            webView.stopLoading()
            webView.destroy()
        }
    }
    // Keyed on Unit, so the collection starts once and runs until the screen leaves the
    // composition.
    LaunchedEffect(Unit) {
        pageEvents.collect {
            if (showProgress) {
                reload = true
            }
            // Multiplies each listed element's computed font size by the density, for example 16px
            // at density 2.0 becomes 32px; the data-font-adjusted attribute stops repeated runs
            // and the DOM observer from scaling an element twice, and the null callback discards
            // the returned log string.
            webView.evaluateJavascript(fontSizeScript, null)
            reload = false
        }
    }
    // Restarts whenever the flag changes, but only a true value clears the event and resets the
    // selection.
    LaunchedEffect(reselectEnabled){
        if(reselectEnabled) {
            lastEvents = null
            resetSelectedSameTab()
        }
    }

    Surface(
        modifier = modifier.fillMaxSize(),
    ) {
        // The factory hands back the remembered view instead of creating a new one.
        AndroidView(factory = { webView }, modifier = Modifier.fillMaxSize())
    }
}
