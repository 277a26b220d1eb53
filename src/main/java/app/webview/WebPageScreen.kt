/*
 * Builds a Compose screen around a single WebView that is created and configured once and loads
 * the URL from the initial UI state. It routes JavaScript bridge and client callbacks to onEvent.
 * Navigation commands arrive as UiEvents on a flow that is collected for the composable's whole
 * lifetime. Each command is applied to the WebView, and getNavigationItems then rebuilds the tab
 * state. Analytics screen names come from URLs through the passed lookup, using GuideScreen for
 * guide URLs and WebView2 otherwise. Rendering is handed to WebViewContent together with the state
 * holders.
 */
package app.webview

import app.badge.flow.i1_2
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.d_2
import com.google.android.gms.internal.ads.gu_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.h4_2
import com.ixvano.android.dmenunews.analytics.parameter.GuideScreen
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.WebView2
import app.tabs3.BackAction
import app.tabs3.ForwardAction
import app.tabs3.TabAction
import navigation.TabNavigationState
import app.tabs3.UpdateAction
import app.theme.ThemeHost
import app.callback.m

/**
 * Webコンテンツを表示するComposable関数。
 * WebViewの生成、ライフサイクル管理、ナビゲーション制御、メニュー状態の更新を行います。
 *
 * @param uiEventFlow UIからの操作イベントを受け取るFlow
 * @param onEvent UIイベント（ナビゲーション実行など）を処理するハンドラ
 * @param shouldOverrideUrlLoading URLの上書き判定ロジック
 * @param applyTextZoom WebViewのテキストズームを有効にするかどうか
 * @param uiState 表示するWebページの状態（URL等）
 * @param onClick クリック時の処理
 * @param isGuideUrl ガイドURL判定ロジック
 * @param getScreenNameAndButtonIdWithUrl URLから画面名とボタンIDを取得するロジック
 * @param modifier Modifier
 */
@Composable
internal fun WebPageContent(
    uiEventFlow: i1_2<UiEvent>,
    onEvent: (JsEvent) -> Unit,
    shouldOverrideUrlLoading: m,
    applyTextZoom: Boolean,
    uiState: WebPageUiState,
    onClick: () -> Unit,
    isGuideUrl: (String?) -> Boolean,
    getScreenNameAndButtonIdWithUrl: (String?) -> Pair<ScreenName, String?>,
    modifier: Modifier
) {
    // 依存関係の取得（Analytics, Context, Density）
    val analytics = ThemeHost.localSlotFive.current
    val context = LocalContext.current
    val density = LocalDensity.current

    // The returned suffix is appended to the default user agent with no separator and is also
    // passed to a4_2.I.
    val userAgentSuffix = d_2.G(context)
    // WebView2 is both the screen name for URLs that are not guide URLs and the starting analytics
    // active state.
    val activeDefault = WebView2 // 初期アクティブ状態

    // The WebView is created once and kept across recompositions. applyTextZoom, density,
    // uiState.url and isGuideUrl are read only here, so later changes to them neither reconfigure
    // nor reload it.
    val webView = remember {
        WebView(context).apply {
            // テキストズーム設定（フォントスケールに追従）
            if (applyTextZoom) {
                // Turns the font scale into a percentage, truncated by toInt, so a fontScale of
                // 1.5 gives a textZoom of 150.
                settings.textZoom = (density.fontScale * 100).toInt()
            }

            // レイアウトパラメータ設定
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // WebView基本設定
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.userAgentString = "${settings.userAgentString}$userAgentSuffix" // User Agent追記
            settings.domStorageEnabled = true // DOM Storage有効化

            a4_2.I(this, userAgentSuffix)

            // JavaScriptインターフェース追加
            addJavascriptInterface(JsBridge(onEvent), "injectedObject")

            val screenName: ScreenName =
                if (isGuideUrl(uiState.url)) GuideScreen
                else activeDefault

            // Webページ遷移制御クライアント
            webViewClient = CustomWebViewClient(
                onEvent = onEvent,
                shouldOverrideUrlLoading = shouldOverrideUrlLoading,
                analytics = analytics,
                initCurrentScreenName = screenName,
                getScreenNameAndButtonIdWithUrl = getScreenNameAndButtonIdWithUrl
            )

            // WebChromeClient設定
            webChromeClient = gu_2(onEvent)

            // URLロード実行
            uiState.url?.let { loadUrl(it) }

            // 表示中のURLから画面名を取得して計測
            a4_2.J(this) {
                // Reads the WebView's url at the time the lambda runs. Only the ScreenName half of
                // the pair is tracked, and the button id is ignored.
                val screenNameAndButtonId = getScreenNameAndButtonIdWithUrl(this@apply.url)
                analytics.trackScreen(screenNameAndButtonId.first)
            }
        }
    }

    // 状態保持用プロパティ
    var title = remember { mutableStateOf("") }
    var url = remember { mutableStateOf("") }
    var analyticsActiveState = remember { mutableStateOf<ScreenName>(activeDefault) }
    var openViewGroup = remember { mutableStateOf(false) }
    val progress = remember { mutableFloatStateOf(1f) }
    // Starts with both BackAction and ForwardAction, which is what getNavigationItems returns for
    // a WebView with no history and no certificate error.
    var tabs = remember {
        mutableStateOf(
            TabNavigationState(
                listOf<TabAction>(BackAction, ForwardAction)
            )
        )
    }

    // URL変更時に画面名を更新
    LaunchedEffect(url.value) {
        // Runs on first composition and again whenever url.value changes, keeping
        // analyticsActiveState in step with the mapped screen name.
        val value = getScreenNameAndButtonIdWithUrl(url.value)
        analyticsActiveState.value = value.first
    }

    // The returned owner keys the effect below, so a different owner restarts the resume handling.
    val lifecycleOwner = h4_2.M()

    // ライフサイクル監視（Resume時の処理）
    LaunchedEffect(key1 = lifecycleOwner) {
        // The block runs each time the owner reaches RESUMED and is cancelled when it drops below
        // that state, so onResume is called again on every resume.
        lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
            openViewGroup.value = true
            webView.onResume()
        }
    }

    val currentUiState = rememberUpdatedState(uiState)

    // イベント収集（WebViewへの操作指示を受け取る）
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so the collector is never restarted; the uiState it passes to
        // getNavigationItems after each event is the latest one from composition.
        uiEventFlow.collect { event ->
            when (event) {
                is UiEvent.GoForward -> {
                    // The canGoForward and canGoBack checks turn a request with no history entry
                    // into a no-op. The tab state is still rebuilt after every event, including
                    // ignored ones.
                    if (webView.canGoForward()) {
                        webView.goForward()
                    }
                }

                is UiEvent.GoBack -> {
                    if (webView.canGoBack()) {
                        webView.goBack() // 戻る動作
                    }
                }

                is UiEvent.Reload -> {
                    webView.reload()
                }

                is UiEvent.Close -> {
                    onClick()
                }

                else -> Unit
            }
            // ナビゲーションボタンの状態を更新
            tabs.value = TabNavigationState(getNavigationItems(webView, currentUiState.value))
        }
    }

    // メイン画面表示
    Surface(modifier = modifier) {
        // Webコンテンツ本体
        WebViewContent(
            uiState = uiState,
            onEvent = onEvent,
            analytics = analytics,
            webView = webView,
            getScreenNameAndButtonIdWithUrl = getScreenNameAndButtonIdWithUrl,
            title = title,
            analyticsWebView = analyticsActiveState,
            tabs = tabs,
            progress = progress
        )
    }
}

/**
 * ナビゲーションボタンの状態を更新します。
 * WebViewの戻る/進む可否と、証明書エラー時のリロード可否を反映します。
 *
 * @param view WebView
 * @param uiState Web画面の状態
 * @return 表示すべきナビゲーションタブアクションのリスト
 */
fun getNavigationItems(
    view: WebView?,
    uiState: WebPageUiState
): ArrayList<TabAction> {

    return arrayListOf<TabAction>().apply {
        // BackAction is added exactly when there is no WebView or it cannot go back, and
        // ForwardAction is added in the same way for going forward.
        if (view == null || !view.canGoBack()) add(BackAction)
        if (view == null || !view.canGoForward()) add(ForwardAction)
        // The safe cast yields null for any state other than LoadError, so UpdateAction is added
        // only on a certificate error. Example: a WebView that can go back but not forward, in
        // that error state, yields ForwardAction then UpdateAction.
        if ((uiState as? WebPageUiState.LoadError)?.errorType
            == WebViewErrorType.CERTIFICATE_ERROR
        ) {
            add(UpdateAction)
        }
    }
}
