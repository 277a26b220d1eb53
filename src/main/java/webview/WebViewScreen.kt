package webview

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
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
import app.analytics.LocalAnalyticsService
import app.badge.ScreenContent
import app.bridge.WebViewPageViewOnCall
import app.keyword.ui.PageLoadCoroutine
import app.ui4.AppHelpers
import app.webview.CustomWebViewClient
import com.bumptech.glide.d_2
import com.google.android.gms.internal.ads.gu_2
import com.google.android.gms.internal.measurement.a4_2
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
    viewModel: WebViewViewModel = hiltViewModel()) {

    val eventsFlow = viewModel.eventsFlow
    val events by eventsFlow.collectAsStateWithLifecycle()
    val pageEvents = viewModel.pageEvents
    var reload by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val density = LocalDensity.current
    val dispatcher = LocalAnalyticsService.current
    // Rebuilt whenever the dispatcher or screen name changes, so page-finish reporting uses the
    // current screen.
    val onPageFinished = remember(dispatcher, screenName) {
        PageLoadCoroutine(dispatcher, screenName)
    }
    val pageViewDispatcher = AppHelpers.rememberPageViewDispatcher(onPageFinished)
    var lastEvents: WebViewUIEvent? by remember { mutableStateOf<WebViewUIEvent?>(null) }

    val appName = d_2.G(context)
    // Created once and kept across recompositions, so the WebView below always keeps the same
    // client.
    val builtWebView = remember {
        CustomWebViewClient(
            sendEvent = viewModel::onEvent,
            onUrlLoading = viewModel::shouldOverrideUrlLoading,
            performAnalytics = dispatcher,
            screenName = screenName,
            openCastDetail = null)
    }
    val webView = remember {
        WebView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // Fixes text zoom at 100 so the system font scale is not applied on top of the
            // script's density scaling.
            settings.textZoom = 100
            settings.javaScriptEnabled = true
            // Every load goes to the network, never to the cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // appName is appended to the default agent string with no separator.
            settings.userAgentString = settings.userAgentString + appName
            settings.domStorageEnabled = true
            a4_2.I(this, appName)
            webViewClient = builtWebView
            webChromeClient = gu_2(viewModel::onEvent)

            val screenViewCall = WebViewPageViewOnCall(dispatcher,screenName)
            a4_2.J(this, screenViewCall)
        }
    }
    // builtWebView is remembered without keys, so a later screenName reaches it only through this
    // update.
    LaunchedEffect(screenName) {
        builtWebView.updateScreenName(screenName)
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
    // Runs once when this composable enters composition, handing the remembered WebView to the
    // view model.
    LaunchedEffect(Unit) {
        viewModel.attachWebView(webView)
    }
    // Called on every resume, not only the first.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }
    // Reloads whenever url changes, including the first composition.
    LaunchedEffect(url) {
        viewModel.loadUrl(url)
    }
    LaunchedEffect(Unit) {
        // Runs on every page event: it injects the font script, then reports it applied. The
        // script's returned summary is dropped because the callback is null.
        pageEvents.collect {
            if (showProgress) {
                reload = true
            }
            // The script skips nodes marked data-font-adjusted, so repeated runs never scale a
            // node twice. For example, density 2.0 turns 14px into 28px once.
            webView.evaluateJavascript(fontSizeScript, null)
            viewModel.onFontSizeApplied()
            reload = false
        }
    }
    // Keyed on the flag's value, so it fires only when the flag changes. Calling
    // resetSelectedSameTab lets the next reselect flip it back to true and fire again.
    LaunchedEffect(reselectEnabled){
        if(reselectEnabled) {
            lastEvents = null
            pageViewDispatcher()
            resetSelectedSameTab()
        }
    }

    Surface(
        modifier = modifier.fillMaxSize(),
    ) {
        ScreenContent(
            screenName = screenName,
            viewModel = viewModel,
            url = url,
            webView = webView,
            reload = reload,
            events = events,
            lastEvents = lastEvents)
    }
}
