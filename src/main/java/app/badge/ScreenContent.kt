/*
 * Builds the app's screens as composable lambdas. Each internal function captures its state
 * holders, callbacks and services and returns a `@Composable () -> Unit` that the caller composes
 * later. Callbacks for child composables are wrapped in action objects inside remember, keyed on
 * the values they capture, so one instance survives recomposition until a key changes. State
 * holders are read through `.value` inside the returned lambda, so the read happens during
 * composition and a new value recomposes that lambda. Most screens pair a top bar with a body
 * chosen by loading, error or loaded state, and some lay a bottom-centred snackbar host over it.
 */
package app.badge

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import account.AccountAction
import account.AccountUiState
import actions.TrackedAction
import actions.TrackingCallback
import area.AreaErrorAction
import articlelist.ArticleListAction
import article.ArticleTopBarState
import article.ArticleTopBarStyle
import browser.WebViewUpdater
import campaign.CampaignErrorType
import campaign.CampaignRetryAction
import campaign.CampaignWebViewModel
import campaign.CampaignWebViewUiState
import city.CityScreenCallback
import city.CityTopBar
import cityerror.CityErrorAction
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.parameter.ScreenParameter
import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException
import common.DefaultAction
import common.ErrorContent
import common.LoadingContent
import common.LoadingOverlay
import common.ScreenLifecycleEffect
import common.ScreenTopBar
import common.SectionDivider
import common.SettingsItem
import components.HeaderSummary
import components.SettingsTopBar
import components.SortToggle
import header.BadgeButton
import home.HomeHeaderState
import home.PositionCallback
import keyword.KeywordSearchBar
import keyword.KeywordSearchEmpty
import keyword.KeywordSearchResults
import lists.AreaListContent
import app.account.ArticleFontSize
import navigation.BackAction
import navigation.ErrorShownAction
import region.AreaRegionState
import region.AreaTopBar
import region.CityRegionState
import screens.CityListContent
import screens.PagingRetryAction
import screens.TrackerAction
import snackbar.SnackbarController
import snackbarhost.AppSnackbar
import snackbarhost.AppSnackbarHost
import text.UiText
import theme.AppColors
import theme.AppTypography
import theme.FontScale
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.LocalMaterialColorScheme
import theme.LocalTracker
import topbar.TopBarIconButton
import tracking.AnalyticsTracker
import webview.WebViewFactory

/**
 * Home list header: a summary block with title, subtitle and description on the left, a sort
 * toggle and badge button on the right, and a divider below, all on the surface colour.
 */
internal fun homeHeaderContent(
    state: HomeHeaderState,
    onTitleClick: () -> Unit,
    onSubtitleClick: () -> Unit,
    onDescriptionClick: () -> Unit,
    onSortClick: () -> Unit,
    onSortPositioned: (LayoutCoordinates) -> Unit,
    onBadgeClick: () -> Unit,
): @Composable () -> Unit = {
    Column(Modifier.background(LocalAppColors.current.surface)) {
        // HeaderSummary and the Row share one Box, so they are aligned to start and end
        // independently rather than measured against each other as Row siblings would be.
        Box(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp)) {
            HeaderSummary(
                state.title.text,
                state.subtitle.text,
                state.description,
                onTitleClick,
                onSubtitleClick,
                onDescriptionClick,
                Modifier.align(Alignment.CenterStart),
            )
            // Height comes from the children's minimum intrinsic heights instead of the incoming
            // constraints, giving the toggle and badge button a common height.
            Row(Modifier.align(Alignment.CenterEnd).height(IntrinsicSize.Min)) {
                // Because onGloballyPositioned follows the end padding, the reported coordinates
                // exclude that padding; the wrapper is rebuilt only when onSortPositioned changes.
                SortToggle(
                    state.sortOption.order,
                    state.sortOption.ascending,
                    onSortClick,
                    Modifier.padding(end = 4.dp)
                        .onGloballyPositioned(remember(onSortPositioned) { PositionCallback(onSortPositioned, 4) }),
                )
                BadgeButton(state.badge, onBadgeClick)
            }
        }
        SectionDivider()
    }
}

/**
 * Keyword search screen: a search bar on top and a body that switches between loading, error,
 * empty-query and results views based on the paging refresh state and the current query.
 */
internal fun keywordSearchContent(
    snackbarHostState: SnackbarController,
    tracker: AnalyticsTracker,
    onQueryChange: (String) -> Unit,
    query: MutableState<String>,
    items: LazyPagingItems<*>,
    resultState: State<Any?>,
    onItemClick: (Any?, Any?) -> Unit,
): @Composable () -> Unit = {
    Box(Modifier.systemBarsPadding()) {
        Column {
            ScreenTopBar { KeywordSearchBar(tracker, query, onQueryChange) }
            // weight(1f) gives this body all the height left under the top bar in the Column.
            Box(Modifier.weight(1f).fillMaxWidth().background(LocalAppColors.current.background)) {
                // Loading and error views require a non-empty query; with an empty query the else
                // branch runs even while the refresh is loading or failed, so for query "" with a
                // refresh Error the user sees KeywordSearchEmpty.
                if (items.loadState.refresh is LoadState.Loading && query.value.isNotEmpty()) {
                    LoadingContent()
                } else if (items.loadState.refresh is LoadState.Error && query.value.isNotEmpty()) {
                    // loadState is a property of another object, so Kotlin cannot smart-cast it
                    // after the is check and the cast is written out.
                    val error = (items.loadState.refresh as LoadState.Error).error
                    // The key-less remember keeps one DefaultAction while this branch stays
                    // composed, while the retry action is rebuilt whenever a different
                    // LazyPagingItems instance is passed.
                    ErrorContent(
                        error,
                        remember { DefaultAction(9) },
                        remember(items) { PagingRetryAction(items, 0) },
                    )
                } else {
                    // The lifecycle effect exists only in this branch, so it enters and leaves
                    // composition as the screen moves out of and into the loading and error views.
                    ScreenLifecycleEffect(onEvent = remember(tracker) { TrackingCallback(tracker, 7) })
                    if (query.value.isEmpty()) {
                        KeywordSearchEmpty()
                    } else {
                        KeywordSearchResults(items, resultState, onItemClick)
                    }
                }
            }
        }
        // Declared after the Column in the same Box, so the host draws above the content, pinned
        // bottom-centre with 8dp padding and at most 480dp wide.
        AppSnackbarHost(
            snackbarHostState,
            Modifier.padding(8.dp).align(Alignment.BottomCenter).widthIn(max = 480.dp),
        ) { AppSnackbar(it) }
    }
}

/**
 * The opt-in is needed because LocalRippleConfiguration and RippleConfiguration are experimental
 * Material3 APIs. The returned lambda wraps content in the app's composition locals; only
 * density.density is kept from the passed Density, and its font scale is replaced by the one
 * derived from articleFontSize. Reading articleFontSize.value here means a changed setting
 * recomposes and provides a new Density; for example, with density 2.75 and a scale of 1.2, 14.sp
 * becomes 14 × 1.2 × 2.75 = 46.2px.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun appThemeContent(
    colorScheme: ColorScheme,
    rippleConfiguration: RippleConfiguration,
    appColors: AppColors,
    tracker: AnalyticsTracker,
    density: Density,
    articleFontSize: MutableState<ArticleFontSize>,
    content: @Composable () -> Unit,
): @Composable () -> Unit = {
    val baseDensity = density.density
    CompositionLocalProvider(
        LocalAppTypography provides AppTypography(),
        LocalMaterialColorScheme provides colorScheme,
        LocalRippleConfiguration provides rippleConfiguration,
        LocalAppColors provides appColors,
        LocalTracker provides tracker,
        // Scale fonts by the user's article font size setting
        LocalDensity provides Density(baseDensity, FontScale.from(articleFontSize.value).scale),
    ) {
        // Only composables inside this block see the provided locals; AppTypography() is also
        // called again each time this lambda recomposes.
        content()
    }
}

/**
 * Article top bar: a back button always, and an article-list button only when the UI state allows
 * it.
 */
internal fun articleTopBarContent(
    state: ArticleTopBarState,
    style: ArticleTopBarStyle,
    tracker: AnalyticsTracker,
    parameter: ScreenParameter,
    label: String,
    activity: Activity,
    onArticleListClick: () -> Unit,
): @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With Arrangement.SpaceBetween the back button sits at the start and the list button at
        // the end; when the list button is absent, the lone back button stays at the start.
        TopBarIconButton(
            state,
            style,
            R.drawable.ic_back,
            remember(tracker, parameter, label, activity) { BackAction(tracker, parameter, label, activity, 9) },
            stringResource(R.string.back),
            Modifier.padding(start = 4.dp, end = 12.dp),
        )
        // Read from state on each recomposition, so a change in showsArticleList adds or removes
        // the second button.
        if (state.uiState.showsArticleList) {
            TopBarIconButton(
                state,
                style,
                R.drawable.ic_timeline_list,
                remember(onArticleListClick, activity) { ArticleListAction(12, onArticleListClick, activity) },
                stringResource(R.string.article_list),
                Modifier.padding(end = 12.dp),
            )
        }
    }
}

/**
 * Campaign page: shows either an error view chosen by the error type, or the caller's WebView with
 * a loading overlay.
 */
internal fun campaignWebViewContent(
    parameter: ScreenParameter,
    viewModel: CampaignWebViewModel,
    url: String,
    webView: WebView,
    isPageLoaded: State<Boolean>,
    uiState: State<CampaignWebViewUiState>,
    webViewState: MutableState<*>,
): @Composable () -> Unit = {
    Box {
        // In the error branch the AndroidView leaves composition, so the WebView is detached from
        // this layout until the state stops being Error.
        if (uiState.value is CampaignWebViewUiState.Error) {
            // uiState.value is a getter on State, so it cannot be smart-cast and is cast
            // explicitly.
            val error = uiState.value as CampaignWebViewUiState.Error
            when (error.type) {
                CampaignErrorType.NETWORK -> {
                    // A new NetworkErrorException is built for display; only the error type from
                    // the state decides which view appears. The retry action is keyed on the error
                    // object, so each new Error state gives a fresh action.
                    ErrorContent(
                        NetworkErrorException(7, null, null),
                        remember(parameter) { ErrorShownAction(parameter, 1) },
                        remember(viewModel, error, url) { CampaignRetryAction(viewModel, error, url, 0) },
                        Modifier.fillMaxSize(),
                    )
                }
                CampaignErrorType.CERTIFICATE -> {
                    // The WebView instance outlives this branch, so its current load is halted
                    // here; the call runs every time this branch composes or recomposes.
                    webView.stopLoading()
                    ErrorContent(
                        CertificateException(0),
                        remember(parameter) { ErrorShownAction(parameter, 2) },
                        remember(viewModel, error, url) { CampaignRetryAction(viewModel, error, url, 1) },
                        Modifier.fillMaxSize(),
                    )
                }
            }
        } else {
            // The factory hands back the existing WebView rather than creating one, and both
            // factory and updater are rebuilt only when a different WebView is passed.
            // matchParentSize makes the view take the Box's size without adding to it, and
            // clipToBounds keeps its drawing inside.
            AndroidView(
                factory = remember(webView) { WebViewFactory(webView, 2) },
                modifier = Modifier.matchParentSize().clipToBounds(),
                update = remember(webView) { WebViewUpdater(webViewState, webView) },
            )
            // The overlay shows while the view model reports Loading or the page has not finished,
            // so a non-Loading state with isPageLoaded false still shows it; declared after the
            // AndroidView, it draws on top.
            if (uiState.value is CampaignWebViewUiState.Loading || !isPageLoaded.value) {
                LoadingOverlay(Modifier.background(LocalAppColors.current.overlay))
            }
        }
    }
}

/**
 * Area picker: a top bar with back navigation, then an area list, a loading view, or an error view
 * with retry, according to the region state.
 */
internal fun areaRegionContent(
    uiState: State<AreaRegionState>,
    tracker: AnalyticsTracker,
    onAllAreasClick: () -> Unit,
    onCurrentLocationClick: () -> Unit,
    onAreaClick: (Any?) -> Unit,
    onRetry: () -> Unit,
    onBackClick: () -> Unit,
): @Composable () -> Unit = {
    Column {
        ScreenTopBar { AreaTopBar(tracker, onBackClick) }
        when (uiState.value) {
            is AreaRegionState.Loaded -> {
                // Tracking is attached only while the list is shown, not during loading or errors.
                ScreenLifecycleEffect(onEvent = remember(tracker) { TrackingCallback(tracker, 19) })
                // The content object is keyed on the State holder rather than its value, so a new
                // Loaded value reaches AreaListContent through the same holder without rebuilding
                // it.
                LazyColumn(
                    modifier = Modifier.weight(1f).fillMaxWidth().background(LocalAppColors.current.background),
                    content = remember(onAllAreasClick, onCurrentLocationClick, uiState, onAreaClick) {
                        AreaListContent(uiState, onAllAreasClick, onCurrentLocationClick, onAreaClick, 9)
                    },
                )
            }
            is AreaRegionState.Loading -> LoadingContent()
            is AreaRegionState.Error -> {
                val error = (uiState.value as AreaRegionState.Error).throwable
                // AreaErrorAction is created once per composition of this branch, while onRetry is
                // passed straight through.
                ErrorContent(error, remember { AreaErrorAction(23) }, onRetry)
            }
        }
    }
}

/**
 * City picker for one region: the same loading, error and loaded switch as the area picker, plus a
 * snackbar host and a list whose scroll position lives in the caller's LazyListState.
 */
internal fun cityRegionContent(
    snackbarHostState: SnackbarController,
    uiState: State<CityRegionState>,
    tracker: AnalyticsTracker,
    regionName: String,
    listState: LazyListState,
    onCityClick: (Any?) -> Unit,
    onRetry: () -> Unit,
): @Composable () -> Unit = {
    Box(Modifier.systemBarsPadding()) {
        Column {
            ScreenTopBar { CityTopBar(tracker, regionName) }
            when (uiState.value) {
                is CityRegionState.Loaded -> {
                    ScreenLifecycleEffect(
                        onEvent = remember(tracker, regionName) { CityScreenCallback(4, tracker, regionName) },
                    )
                    // Because listState comes from outside, the scroll position survives this
                    // branch leaving and re-entering composition, for example when a reload passes
                    // through Loading.
                    LazyColumn(
                        modifier = Modifier.weight(1f).fillMaxWidth().background(LocalAppColors.current.background),
                        state = listState,
                        content = remember(uiState, onCityClick) { CityListContent(uiState, onCityClick, 2) },
                    )
                }
                is CityRegionState.Loading -> LoadingContent()
                is CityRegionState.Error -> {
                    val error = (uiState.value as CityRegionState.Error).throwable
                    // The error action captures regionName, so it is rebuilt when the region name
                    // changes.
                    ErrorContent(error, remember(regionName) { CityErrorAction(regionName, 1) }, onRetry)
                }
            }
        }
        AppSnackbarHost(
            snackbarHostState,
            Modifier.padding(8.dp).align(Alignment.BottomCenter).widthIn(max = 480.dp),
        ) { AppSnackbar(it) }
    }
}

/**
 * Account settings: a top bar, then, when logged in, the account name and account actions in a
 * column at most 480dp wide and centred; when logged out, only the top bar, background and top
 * spacer are shown.
 */
internal fun accountSettingsContent(
    tracker: AnalyticsTracker,
    uiState: AccountUiState,
    onLoginAnotherAccount: (Context) -> Unit,
    context: Context,
    onLogout: (Context) -> Unit,
    onAccountSettings: (Context) -> Unit,
    onDeleteAccount: (Context) -> Unit,
): @Composable () -> Unit = {
    Column {
        // The top bar's action is keyed on tracker only.
        SettingsTopBar(
            UiText.from(R.string.setting_d_account),
            Modifier.statusBarsPadding(),
            remember(tracker) { TrackerAction(tracker, 18) },
        )
        Box(
            Modifier.fillMaxSize().background(LocalAppColors.current.background),
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(Modifier.widthIn(max = 480.dp).fillMaxSize()) {
                Spacer(Modifier.height(32.dp))
                when (uiState) {
                    is AccountUiState.LoggedIn -> {
                        val account = uiState.account
                        // When nameUnavailable is true, a localised error string replaces the
                        // name, so the Text is never left without a value from this branch.
                        val name = if (account.nameUnavailable) {
                            stringResource(R.string.setting_account_name_error)
                        } else {
                            account.name
                        }
                        Text(
                            text = name,
                            modifier = Modifier.padding(start = 16.dp),
                            color = LocalAppColors.current.textPrimary,
                            style = LocalAppTypography.current.bodyLarge,
                        )
                        Spacer(Modifier.height(12.dp))
                        SectionDivider()
                        // This is the one item whose action also receives the tracker; the other
                        // items get only their callback and the context.
                        SettingsItem(
                            R.string.setting_login_another_account,
                            remember(onLoginAnotherAccount, context, tracker) {
                                TrackedAction(onLoginAnotherAccount, context, tracker, 26)
                            },
                        )
                        // Each item's action is rebuilt when its callback or the context changes.
                        SettingsItem(
                            R.string.setting_logout,
                            remember(onLogout, context) { AccountAction(onLogout, context, 0) },
                        )
                        // weight(1f) works because the Column fills the height; it takes all free
                        // space, pushing the account-settings and delete items to the bottom with
                        // 44dp below the last one.
                        Spacer(Modifier.weight(1f))
                        SectionDivider()
                        SettingsItem(
                            R.string.setting_d_account,
                            remember(onAccountSettings, context) { AccountAction(onAccountSettings, context, 1) },
                        )
                        Spacer(Modifier.height(16.dp))
                        SectionDivider()
                        SettingsItem(
                            R.string.setting_delete_d_account,
                            remember(onDeleteAccount, context) { AccountAction(onDeleteAccount, context, 2) },
                        )
                        Spacer(Modifier.height(44.dp))
                    }
                    is AccountUiState.LoggedOut -> Unit
                }
            }
        }
    }
}
