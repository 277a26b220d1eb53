/*
 * Renders one timeline tab in Compose from a paging flow and several view-model state flows,
 * showing a loading indicator, error content, or the item list with its promotion, keyword sheet
 * and overlay. Pull-to-refresh, error retry, the external isLoading flag and TimelineDialog all
 * reload through refreshTimeline, which is handed the isReloading state to clear. Dialog, overlay
 * and bounds states are remembered here and shared with helper composables such as TimelineDialog,
 * PagingSameTabHandler and timelineItems. openWebView runs only after an activity launched through
 * the result launcher returns, and reads the view model's pending URL at that moment.
 */
package app.dashboard

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.analytics2.AnalyticsService
import app.event.TabRefreshEvent
import app.keyword.KeywordAddPromotion
import app.keyword.KeywordEditSheet
import app.ranking.UserTab
import app.screen.ShortcutLottery
import app.theme.LocalAnalyticsService
import app.theme.LocalAppColors
import app.timeline.PagingSameTabHandler
import app.timeline.TimelineDialog
import app.timeline.TimelineErrorContent
import app.timeline.TimelineOverlay
import app.timeline.TimelineRefreshHandler
import app.ui.LifecycleEventHandler
import app.ui.progress.LoadingIndicator
import app.ui.rememberTimelineListState
import app.webview.createIntent
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.DefaultSource
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.analytics.parameter.WebView2
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * タイムラインのタブ画面を表示するComposable
 *
 * ページング読み込み状態に応じてローディング・エラー・一覧を切り替え、
 * プルリフレッシュ、スナックバー、各種ダイアログを表示する。
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TimelineContent(
    viewModel: TabTimelineViewModel,
    tab: UserTab,
    onRefresh: (Boolean) -> Unit,
    isLoading: Boolean,
    isEnabled: Boolean,
    resetSelectedSameTab: () -> Unit,
    currentTab: String,
    fixedCurrentTab: String,
    isPagingSame: Boolean,
    resetIsPagingSameTabId: () -> Unit,
    onChangeKeywordAddPromotion: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so it survives recomposition; both TimelineRefreshHandler and the bottom
    // SnackbarHost use this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // These paging items drive the choice of branch below and are what every refresh path calls
    // refresh() on.
    val pagingItems = viewModel.pagingData.collectAsLazyPagingItems()
    val headerState = viewModel.headerState.collectAsState()
    val uiState = viewModel.uiState.collectAsState()
    // Only the "genre_top" tab reports fixedCurrentTab changes, and the effect runs again each
    // time that value changes.
    if (viewModel.tabItem.id == "genre_top") {
        LaunchedEffect(fixedCurrentTab) {
            viewModel.onFixedCurrentTabChanged(fixedCurrentTab)
        }
    }
    val bannerState = viewModel.bannerState.collectAsState()
    val isKeywordAddPromotion = viewModel.isKeywordAddPromotion.collectAsState()
    val keywords = viewModel.keywords.collectAsState()

    // プルリフレッシュ中かどうか
    val isRefreshing = remember { mutableStateOf(false) }
    // Set through TimelineRefreshHandler and cleared by refreshTimeline, which receives this state
    // as its isRefreshing parameter.
    val isReloading = remember { mutableStateOf(false) }
    // Recreated whenever the snapshot list instance changes, so the derived state always reads the
    // latest items.
    val snapshotItems = remember(pagingItems.itemSnapshotList) {
        derivedStateOf { pagingItems.itemSnapshotList.items }
    }
    val showOverlay = remember { mutableStateOf(false) }
    // Keyed on id and title; callbacks read screenName.value when they fire, so analytics gets the
    // name current at that time.
    val screenName = remember(tab.item.id, tab.title) {
        derivedStateOf { tab.toScreenName() }
    }
    val analytics = LocalAnalyticsService.current
    val scope = rememberCoroutineScope()

    // Receives the pull-refresh flag with setters for both refresh flags, plus the snackbar host
    // for any messages.
    TimelineRefreshHandler(
        pagingItems,
        isRefreshing.value,
        { isRefreshing.value = it },
        isLoading,
        { onRefresh(it) },
        { isReloading.value = it },
        snackbarHostState
    )

    // The callback sets isRefreshing to true before calling onRefresh(true), so the indicator,
    // which is tied to that flag, shows at once.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing.value,
        onRefresh = {
            scope.launch {
                isRefreshing.value = true
                onRefresh(true)
                analytics.onPullToRefresh(screenName.value)
            }
        }
    )

    // Each reported scroll position is sent to analytics under the current screen name.
    val listState = rememberTimelineListState { position ->
        analytics.onScroll(screenName.value, position)
    }

    // Shared by the error content, TimelineDialog, PagingSameTabHandler and the lifecycle handler.
    val showDialog = remember { mutableStateOf(false) }
    val transitionSource = remember { mutableStateOf(DefaultSource) }
    // anchorBounds is filled by timelineItems and containerBounds by the Box below;
    // KeywordAddPromotion gets both and sees null until layout sets them.
    val anchorBounds = remember { mutableStateOf<Rect?>(null) }
    val containerBounds = remember { mutableStateOf<Rect?>(null) }

    // Looks through at most one ContextWrapper layer; if neither is a ComponentActivity, activity
    // is null and openWebView starts nothing.
    val activity = context as? ComponentActivity
        ?: (context as? ContextWrapper)?.baseContext as? ComponentActivity

    // The result itself is ignored; any return from the launched activity opens the view model's
    // pending URL.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        scope.launch {
            openWebView(viewModel, activity, analytics, screenName)
        }
    }

    // 同じタブが再選択された場合は先頭までスクロールする
    LaunchedEffect(isEnabled) {
        // Runs when isEnabled changes; only the tab matching currentTab scrolls to the top, then
        // calls resetSelectedSameTab.
        if (isEnabled && tab.item.id == currentTab) {
            listState.scrollToItem(0)
            resetSelectedSameTab()
        }
    }

    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState)
            .onGloballyPositioned { containerBounds.value = it.boundsInRoot() }
    ) {
        // The spinner shows only while the first load is running with no items. For the "coupon"
        // tab, a loading refresh with 0 items falls through to the list branch instead.
        if (pagingItems.loadState.refresh is LoadState.Loading &&
            pagingItems.itemCount == 0 &&
            viewModel.tabConfig.id != "coupon"
        ) {
            LoadingIndicator(modifier = Modifier.padding(top = 8.dp))
        } else if (pagingItems.loadState.refresh is LoadState.Error && pagingItems.itemCount == 0) {
            // The cast cannot fail because the condition just checked that refresh is
            // LoadState.Error.
            val error = (pagingItems.loadState.refresh as LoadState.Error).error
            TimelineErrorContent(
                error,
                { screenName.value },
                {
                    // Retry calls onRefresh(false), then refreshTimeline with isLoaded false, so
                    // it checks for updates before reloading.
                    scope.launch {
                        onRefresh(false)
                        refreshTimeline(viewModel, pagingItems, isReloading, false)
                    }
                },
                isDialogVisible = showDialog.value
            )
        } else {
            // Starts from an empty immutable map until the flow emits, and collection follows the
            // lifecycle.
            val itemStates = viewModel.itemStates.collectAsStateWithLifecycle(
                initialValue = emptyMap().toImmutableMap()
            )

            // Needs both the "genre_top" tab and the view model's promotion flag.
            if (viewModel.tabConfig.id == "genre_top" && uiState.value.isKeywordPromotionVisible) {
                Timber.d("keyword add promotion: ${viewModel.tabConfig.id}, ${uiState.value.isKeywordPromotionVisible}")
                KeywordAddPromotion(
                    listState,
                    { viewModel.dismissKeywordAddPromotion() },
                    { viewModel.onKeywordAddPromotionShown() },
                    currentTab,
                    analytics,
                    screenName.value,
                    containerBounds.value,
                    anchorBounds.value,
                    null
                )
            }

            if (uiState.value.isKeywordEditVisible) {
                KeywordEditSheet(
                    uiState.value.editingKeywords,
                    keywords.value.toImmutableList(),
                    { viewModel.closeKeywordEdit() },
                    { viewModel.onKeywordEditCancel(analytics, screenName.value) },
                    { tab.openKeywordSettings(activity, analytics, screenName.value) },
                    { viewModel.onKeywordEditComplete(analytics, screenName.value) },
                    { keyword -> viewModel.onKeywordClick(keyword, keywords.value, analytics, screenName.value) },
                    analytics,
                    screenName.value,
                    null
                )
            }

            // Remembered without keys; derivedStateOf recomputes only when state read inside
            // tabIndexOf changes.
            val tabIndex = remember { derivedStateOf { viewModel.tabIndexOf(tab) } }
            TimelineOverlay(
                tab.title,
                showOverlay.value,
                pagingItems,
                listState,
                tabIndex.value,
                viewModel.displayCount,
                itemStates,
                { viewModel.onOverlayClick(context, it) }
            )

            // The 88 dp bottom padding lets the last items scroll up clear of the bottom edge.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("timelineList"),
                state = listState,
                contentPadding = PaddingValues(bottom = 88.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                timelineItems(
                    tab,
                    viewModel,
                    pagingItems,
                    uiState,
                    scope,
                    activity,
                    analytics,
                    screenName,
                    context,
                    launcher,
                    anchorBounds,
                    headerState,
                    currentTab,
                    itemStates,
                    listState,
                    showOverlay,
                    isReloading,
                    bannerState,
                    snapshotItems
                )
            }
        }

        // Indicator colors come from the app palette's dark or light entries, depending on the
        // system theme.
        val indicatorBackground = if (isSystemInDarkTheme()) {
            LocalAppColors.current.indicatorBackgroundDark
        } else {
            LocalAppColors.current.indicatorBackgroundLight
        }
        val indicatorContent = if (isSystemInDarkTheme()) {
            LocalAppColors.current.indicatorContentDark
        } else {
            LocalAppColors.current.indicatorContentLight
        }
        // zIndex 2 draws the indicator above the list and overlay siblings in this Box.
        PullRefreshIndicator(
            refreshing = isRefreshing.value,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .zIndex(2f),
            backgroundColor = indicatorBackground,
            contentColor = indicatorContent,
            scale = true
        )
        // The two bottom paddings place the snackbar 72 dp above the bottom edge (16 + 56).
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp)
                .padding(bottom = 56.dp),
            snackbar = { Snackbar(it) }
        )
    }

    // The dialog's callback passes its isLoaded value straight to refreshTimeline, choosing the
    // forced or the update-checking path.
    TimelineDialog(
        viewModel.tabConfig.id,
        currentTab,
        showDialog.value,
        { isLoaded ->
            scope.launch {
                refreshTimeline(viewModel, pagingItems, isReloading, isLoaded)
            }
        },
        { scope.launch { viewModel.onDialogDismiss() } },
        { showOverlay.value = it }
    )

    // The handler gets a setter for showDialog and an action that runs onPagingSameTab with the
    // overlay and transition-source states.
    PagingSameTabHandler(
        fixedCurrentTab,
        currentTab,
        viewModel.tabConfig.id,
        isPagingSame,
        { resetIsPagingSameTabId() },
        { showDialog.value = it },
        {
            scope.launch {
                viewModel.onPagingSameTab(tab, showOverlay, analytics, transitionSource)
            }
        }
    )

    // Lifecycle events are forwarded with the paging items and showDialog, so the view model can
    // reload or open the dialog.
    LifecycleEventHandler(true) { event ->
        viewModel.onLifecycleEvent(event, tab, pagingItems, showDialog, analytics)
    }

    // Every tab sees isLoading, but only the one matching currentTab reloads.
    LaunchedEffect(isLoading) {
        if (isLoading && currentTab == viewModel.tabItem.id) {
            refreshTimeline(viewModel, pagingItems, isReloading, false)
        }
    }

    // Keyed on Unit, so it runs once each time this composable enters composition.
    LaunchedEffect(Unit) {
        viewModel.onLaunch(context)
    }

    // Runs on first composition and on every change, so the parent always holds the current
    // promotion flag.
    LaunchedEffect(isKeywordAddPromotion.value) {
        onChangeKeywordAddPromotion(isKeywordAddPromotion.value)
    }
}

/**
 * ViewModelから取得したURLをWebViewで表示するActivityを起動し、遷移イベントを送信する
 */
suspend fun openWebView(
    viewModel: TabTimelineViewModel,
    activity: ComponentActivity?,
    analytics: AnalyticsService,
    screenName: State<ScreenName>
) {
    // The pending URL is cleared right after it is read, even when no activity is available to
    // open it.
    val tabUrl = viewModel.fetchPendingUrl()
    viewModel.clearPendingUrl()

    if (activity != null) {
        activity.startActivity(
            WebViewActivity.createIntent(activity, tabUrl)
        )

        // The transition event is sent only after the activity has started, with the URL passed
        // through CdUrl.createThroughDomain.
        analytics.onEvent(
            EventTransition(
                screenName = screenName.value,
                actionName = WebView2,
                cdUrl = CdUrl.createThroughDomain(tabUrl),
                params = ShortcutLottery,
                userAction = UserAction.Click
            )
        )
    }
}

/**
 * タイムラインを再読み込みする
 * isLoadedがfalseの場合は読み込み中でなければ更新の有無を確認してから再読み込みする
 */
suspend fun refreshTimeline(
    viewModel: TabTimelineViewModel,
    pagingItems: LazyPagingItems<*>,
    isRefreshing: MutableState<Boolean>,
    isLoaded: Boolean
) {
    // With isLoaded true, the flag is cleared and the list reloads without checking for updates.
    if (isLoaded) {
        isRefreshing.value = false
        viewModel.prepareRefresh(true)
        pagingItems.refresh()
    } else {
        // prepareRefresh(false) runs even when the early return below skips the reload.
        viewModel.prepareRefresh(false)
        // If a refresh is already running, nothing more happens, and isRefreshing keeps its value.
        if (pagingItems.loadState.refresh is LoadState.Loading) {
            return
        }
        // If checkUpdated returns false, the flag is cleared and a TabRefreshEvent for this tab is
        // emitted. If it returns true, the flag is left as is. The list reloads in both cases.
        if (!viewModel.checkUpdated()) {
            isRefreshing.value = false
            viewModel.events.emit(TabRefreshEvent(viewModel.tabItem.id))
        }
        pagingItems.refresh()
    }
}
