/*
 * Renders a horizontally scrolling row of sports sub-tabs above a pager of per-tab content
 * screens, and keeps the row, the pager and a view model's tab state in step. renderSportsSubTabs
 * collects the tab list and current tab from the view model and passes them to renderSubTabRow. It
 * then moves the pager to the current tab, or to a pending jump target, whenever those change.
 * renderSubTabRow measures each tab, derives each tab's start offset from those widths, and
 * animates its scroll so the selected tab is centred once every tab has a width. Tapping a tab
 * sends an analytics event, clears any pending jump and asks the view model to change the current
 * tab; the pager itself cannot be swiped.
 */
package app.coroutines

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData.SportsSubtabItem
import app.ranking.UserTab
import app.theme.LocalAnalyticsService
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import scroll.rememberTabRowScrollConnection
import app.news.ui.TutorialActions

/**
 * Draws one tab button whose border width, border colour, text style and text colour depend only
 * on whether it is selected; the label comes from imgDark or imgLight according to the system dark
 * theme.
 */
@Composable
private fun renderSubTabItem(
    item: SportsSubtabItem,
    isSelected: Boolean,
    onClick: (SportsSubtabItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val borderWidth: Float
    val borderColor: Color
    val textStyle: TextStyle
    val textColor: Color

    if (isSelected) {
        borderWidth = 2f
        borderColor = LocalAppColors.current.tabSelected
        textStyle = LocalAppTypography.current.tabSelectedText
        textColor = LocalAppColors.current.tabSelected
    } else {
        borderWidth = 1f
        borderColor = LocalAppColors.current.tabBorder
        textStyle = LocalAppTypography.current.tabText
        textColor = LocalAppColors.current.textSecondary
    }
    val text = if (isSystemInDarkTheme()) item.imgDark else item.imgLight

    val buttonShape = RoundedCornerShape(4)
    val buttonBorder = BorderStroke(borderWidth.dp, borderColor)

    // The selected semantics flag lets accessibility services announce which tab is active.
    // Indication is null, so a tap shows no ripple, and the remembered interaction source survives
    // recomposition.
    val buttonModifier = modifier
        .semantics(mergeDescendants = false) { selected = isSelected }
        .height(54.dp)
        .widthIn(min = 58.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onClick(item) },
        )

    Surface(
        modifier = buttonModifier,
        shape = buttonShape,
        border = buttonBorder,
        content = {
            Box(contentAlignment = Alignment.Center) {
                Text(text = text, color = textColor, style = textStyle)
            }
        },
    )
}

@Composable
fun renderSubTabRow(
    genreTabList: ImmutableList<SportsSubtabItem>,
    current: SportsSubtabItem,
    onItemSelect: (SportsSubtabItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    val scrollConnection = rememberTabRowScrollConnection(scrollState)
    val itemSpacing = 4.dp
    val horizontalPadding = 10.dp
    val density = LocalDensity.current
    // Pixel values are truncated to Int because the offsets below are compared with ScrollState
    // positions, which are whole pixels.
    val itemSpacingPx = with(density) { itemSpacing.toPx() }.toInt()
    val horizontalPaddingPx = with(density) { horizontalPadding.toPx() }.toInt()

    // Measured width of each tab, keyed by tab id
    val itemWidths = remember(genreTabList) { mutableStateMapOf<String, Int>() }
    // Visible width of the outer Box in pixels; it stays 0 until the first layout reports a size.
    val rowWidth = remember { mutableIntStateOf(0) }

    // Start position of each tab inside the scrolling row
    val itemOffsets = remember(genreTabList, itemWidths, itemSpacingPx, horizontalPaddingPx) {
        derivedStateOf {
            // Offsets accumulate left to right. For example, at density 2 the padding is 20px and
            // the spacing is 8px; with widths 100 and 60, the first tab starts at 20 and the
            // second at 20+100+8=128. A tab with no measured width yet counts as 0.
            var offset = horizontalPaddingPx
            genreTabList.associate { tab ->
                val start = offset
                offset += (itemWidths[tab.id] ?: 0) + itemSpacingPx
                tab.id to start
            }
        }
    }
    val isAllMeasured = remember(genreTabList, itemWidths) {
        // The map is keyed by tab id, so this becomes true only once every id in the list has
        // reported a width.
        derivedStateOf { itemWidths.size == genreTabList.size }
    }

    // Scrolls the row so that the selected tab is centred
    LaunchedEffect(current.id, isAllMeasured.value, rowWidth.value) {
        // Centring before every width is known would use offsets that are too small for later
        // tabs.
        if (!isAllMeasured.value) return@LaunchedEffect
        val offset = itemOffsets.value[current.id] ?: return@LaunchedEffect
        val width = itemWidths[current.id] ?: return@LaunchedEffect
        // Places the tab's midpoint at the row's midpoint. For example, with offset 128, width 60
        // and a row width of 300, the target is 128-(300-60)/2=8. coerceIn stops tabs near either
        // end from asking for a scroll beyond 0 or maxValue. The effect reruns when rowWidth
        // changes, so a first pass made with width 0 is corrected.
        val target = offset - (rowWidth.value - width) / 2
        scrollState.animateScrollTo(target.coerceIn(0, scrollState.maxValue))
    }

    // The vertical padding reuses the 10dp value. Writing the measured width into rowWidth
    // restarts the centring effect above.
    Box(
        modifier = modifier
            .padding(vertical = horizontalPadding)
            .nestedScroll(scrollConnection)
            .onSizeChanged { rowWidth.value = it.width }
            .semantics { isTraversalGroup = true },
    ) {
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .padding(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            genreTabList.forEach { item ->
                key(item.id) {
                    // key(item.id) ties each tab's composition to its id. The wrapping Box writes
                    // that tab's laid-out width into itemWidths, which feeds the offsets and the
                    // measured check.
                    Box(modifier = Modifier.onSizeChanged { itemWidths[item.id] = it.width }) {
                        renderSubTabItem(
                            item = item,
                            isSelected = item.id == current.id,
                            onClick = { onItemSelect(item) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun renderSportsSubTabs(
    addNoticeBannerTab: UserTab,
    currentTab: String,
    fixedCurrentTab: String,
    isPagingSameTab: Boolean,
    resetIsPagingSameTabId: TutorialActions,
    isRefreshing: Boolean,
    buildScreenName: (String) -> String,
    onRefresh: (String) -> Unit,
    setPullRefreshing: (Boolean) -> Unit,
    isSearching: Boolean,
    isLoading: Boolean,
    isEnabled: Boolean,
    resetSelectedSameTab: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SequenceTracker = koinViewModel(),
) {
    val state by viewModel.genreTabs.collectAsState()
    val analyticsService = LocalAnalyticsService.current

    val currentTabId = state.currentTab.id
    // Rebuilt only when the current tab id changes, so at tap time it still holds the screen name
    // of the tab being left, and that name is sent as the tap event's source.
    val curTabId = remember(currentTabId) {
        mutableStateOf(buildScreenName(state.currentTab.id))
    }
    val coroutineScope = rememberCoroutineScope()

    // Is -1 when the current tab is not in the list; it is used only as the pager's first page.
    val currentIndex = state.genreTabs.indexOf(state.currentTab)

    // The page count is read through the lambda, so the pager follows changes in the list's size.
    val pagerState = rememberPagerState(initialPage = currentIndex) { state.genreTabs.size }

    // Pending pager index taken from state.jumpToTab: null means no jump, and -1 means the target
    // is not in the list.
    val jumpToTab = remember { mutableStateOf(state.jumpToTab?.let { state.genreTabs.indexOf(it) }) }

    // Any change in the refreshing flag discards a pending jump.
    LaunchedEffect(isRefreshing) {
        jumpToTab.value = null
    }

    LaunchedEffect(state.jumpToTab) {
        jumpToTab.value = state.jumpToTab?.let { state.genreTabs.indexOf(it) }
    }

    // With a pending jump, the view model is told through jumpToGenre and the pager moves only if
    // the index is valid; otherwise the pager follows the current tab. The scrolls run in the
    // composition's coroutine scope, so restarting this effect does not cancel a scroll already in
    // progress.
    LaunchedEffect(state.currentTab, state.jumpToTab) {
        val jumpIndex = jumpToTab.value
        if (jumpIndex != null) {
            viewModel.jumpToGenre()
            if (jumpIndex != -1) {
                coroutineScope.launch { pagerState.scrollToPage(jumpIndex) }
            }
        } else {
            val tabIndex = state.genreTabs.indexOf(state.currentTab)
            if (tabIndex != -1) {
                coroutineScope.launch { pagerState.scrollToPage(tabIndex) }
            }
        }
    }

    Column(modifier = modifier) {
        if (addNoticeBannerTab.isVisible) {
            AddNoticeBanner(
                title = addNoticeBannerTab.banner.title,
                body = addNoticeBannerTab.body,
                onX = viewModel::closeAddNoticeBanner,
            )
        }

        // A tap clears jumpToTab so the next pager move follows the newly chosen tab instead of an
        // earlier jump target.
        renderSubTabRow(
            genreTabList = state.genreTabs,
            current = state.currentTab,
            onItemSelect = { tab ->
                analyticsService.sendTapEvent(curTabId.value, tab.id)
                jumpToTab.value = null
                viewModel.setCurrentTab(tab)
            },
        )
        HorizontalDivider()

        // User swiping is disabled, so pages change only through the effect above. One page beyond
        // the viewport stays composed, and keying pages by tab id keeps each page's state with its
        // tab.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1,
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = false,
            key = { state.genreTabs[it].id },
        ) { page ->
            PullRefreshScreen(
                tab = state.genreTabs[page],
                currentTab = currentTab,
                fixedCurrentTab = fixedCurrentTab,
                addNoticeBannerTab = addNoticeBannerTab,
                isPagingSameTab = isPagingSameTab,
                resetIsPagingSameTabId = resetIsPagingSameTabId,
                isRefreshing = isRefreshing,
                buildScreenName = buildScreenName,
                onRefresh = onRefresh,
                setPullRefreshing = setPullRefreshing,
                isSearching = isSearching,
                isLoading = isLoading,
                isEnabled = isEnabled,
                resetSelectedSameTab = resetSelectedSameTab,
            )
        }
    }
}
