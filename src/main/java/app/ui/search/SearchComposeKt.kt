/*
 * Builds the Compose pieces of a search screen and its tabbed article lists: a relative-time
 * label, four effect-only composables, and the search bar with its history and keyword lists.
 * TabSelector, AdsTabContent, RefreshableTab and PullRefreshContent emit no UI. They compare the
 * values passed in and report back through lambdas, so the caller owns all state and must
 * recompose them with fresh values. SearchBarContent keeps its own text. It shows
 * SearchHistoryList while that text is empty and the paged KeywordList otherwise, and both report
 * a pick through onClickSelect.
 */
@file:JvmMultifileClass
@file:JvmName("SearchComposeKt")

package app.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.widthIn
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.LocalAnalyticsService
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.loading.ListCircularSpinner
import app.ui.timestamp.TimestampDate
import app.ui.timestamp.TimestampHours
import app.ui.timestamp.TimestampMinutes
import app.ui.timestamp.TimestampNow
import com.ixvano.android.dmenunews.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Treats timestamp as epoch seconds, picks one of four display forms by elapsed minutes, and
 * colors it by the isHot and primary flags; a timestamp of zero or less renders nothing.
 */
@Composable
fun RelativeTimestamp(
    timestamp: Long,
    modifier: Modifier = Modifier,
    primary: Boolean = false,
    isHot: Boolean = false,
) {
    val elapsed = if (timestamp <= 0L) {
        null
    } else {
        val nowEpochSeconds = System.currentTimeMillis() / 1000L
        // Clamps timestamps in the future to zero, so clock skew shows the "now" form instead of a
        // negative count.
        val diffSeconds = maxOf(nowEpochSeconds - timestamp, 0L)
        // Whole minutes only, truncated; for example, 119 seconds gives 1 minute.
        val diffMinutes = TimeUnit.SECONDS.toMinutes(diffSeconds)
        // Buckets: under 1 minute is now, 1 to 59 is a minute count, 60 to 359 is whole hours (359
        // / 60 = 5), and 360 or more switches to the calendar form.
        when {
            diffMinutes < 1L -> TimestampNow(diffMinutes)
            diffMinutes < 60L -> TimestampMinutes(diffMinutes, diffMinutes)
            diffMinutes < 360L -> TimestampHours(diffMinutes, diffMinutes / 60L)
            else -> {
                // The calendar form always uses the Asia/Tokyo zone and Japanese locale whatever
                // the device settings are, so day, weekday and time agree with each other.
                val tz = TimeZone.getTimeZone("Asia/Tokyo")
                val ms = TimeUnit.SECONDS.toMillis(timestamp)
                // Three separate formatters give three strings, so the weekday can be drawn in the
                // smaller style between the larger date and time.
                val md = SimpleDateFormat("M/d", Locale.JAPANESE).apply { timeZone = tz }.format(Date(ms))
                val weekday = SimpleDateFormat("(E)", Locale.JAPANESE).apply { timeZone = tz }.format(Date(ms))
                val hhmm = SimpleDateFormat("HH:mm", Locale.JAPANESE).apply { timeZone = tz }.format(Date(ms))
                TimestampDate(diffMinutes, md, weekday, hhmm)
            }
        }
    }
    // Returning here, before the Row, means an invalid timestamp leaves no empty row or spacing
    // behind.
    if (elapsed == null) return

    // The hot color applies only when isHot is set and elapsed.minutesAgo is at most 20. Otherwise
    // primary picks the secondary color and all other cases get tertiary.
    val color = if (isHot && elapsed.minutesAgo <= 20L) {
        MaterialTheme.colorScheme.primary
    } else if (primary) {
        MaterialTheme.colorScheme.secondary
    } else {
        MaterialTheme.colorScheme.tertiary
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every form sets numbers in the 20 style and unit labels in the 16 style, all aligned by
        // baseline so mixed sizes share one text line.
        when (elapsed) {
            is TimestampNow -> {
                Text(
                    text = stringResource(id = R.string.timestamp_now),
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = LocalAppTypography.current.articleLarge20,
                )
            }
            is TimestampMinutes -> {
                Text(
                    text = elapsed.minutes.toString(),
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = LocalAppTypography.current.articleLarge20,
                )
                // A 1dp gap keeps the number and its unit visually tight but not touching.
                Spacer(modifier = Modifier.width(1.dp))
                Text(
                    text = stringResource(id = R.string.timestamp_minutes),
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = LocalAppTypography.current.articleSmall16,
                )
            }
            is TimestampHours -> {
                Text(
                    text = elapsed.hours.toString(),
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = LocalAppTypography.current.articleLarge20,
                )
                Spacer(modifier = Modifier.width(1.dp))
                Text(
                    text = stringResource(id = R.string.timestamp_hour),
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = LocalAppTypography.current.articleSmall16,
                )
            }
            is TimestampDate -> {
                // Date form order is month/day, then weekday in parentheses, then 24-hour time.
                Text(
                    text = elapsed.md,
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = LocalAppTypography.current.articleLarge20,
                )
                Spacer(modifier = Modifier.width(1.dp))
                Text(
                    text = elapsed.weekdayWithParens,
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = LocalAppTypography.current.articleSmall16,
                )
                Spacer(modifier = Modifier.width(1.dp))
                Text(
                    text = elapsed.hhmm,
                    modifier = Modifier.alignByBaseline(),
                    color = color,
                    style = LocalAppTypography.current.articleLarge20,
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Runs once per change of either tab key. It reports whether this tab is the current one and, when
 * the fixed tab names this tab, calls fixedSelfTab. It calls resetIsPagingSameTabId first, but
 * only if isInview is true.
 */
@Composable
fun TabSelector(
    fixedCurrentTab: String,
    currentTab: String,
    selfTabId: String,
    isInview: Boolean,
    resetIsPagingSameTabId: () -> Unit,
    setIsCurrentTab: (Boolean) -> Unit,
    fixedSelfTab: () -> Unit,
) {
    LaunchedEffect(fixedCurrentTab, currentTab) {
        setIsCurrentTab(currentTab == selfTabId)
        if (fixedCurrentTab == selfTabId) {
            // isInview is not an effect key, so the value read is the one from the composition
            // that started this run.
            if (isInview) resetIsPagingSameTabId()
            fixedSelfTab()
        }
    }
}

@Composable
fun AdsTabContent(
    tabName: String,
    isCurrentTab: Boolean,
    items: LazyPagingItems<*>,
    lazyListState: LazyListState,
    adStartIndex: Int,
    adInterval: Int,
    adsCache: State<*>,
    requestAds: (String) -> Unit,
) {
    // Saveable, so the last seen count survives configuration changes and a restored list is not
    // mistaken for a shrink.
    val lastItemCount = rememberSaveable { mutableIntStateOf(0) }
    LaunchedEffect(items.itemCount) {
        // A drop in item count means the data was replaced; for example, going from 40 to 20
        // scrolls to the top, while going from 20 to 40 keeps the position.
        if (items.itemCount < lastItemCount.intValue) {
            lazyListState.scrollToItem(0)
        }
        lastItemCount.intValue = items.itemCount
    }
    if (isCurrentTab) {
        // Exists only while this tab is current; when isCurrentTab turns false the effect leaves
        // composition and its collection is cancelled.
        LaunchedEffect(lazyListState) {
            // Fires for every new first visible index. It keeps requesting on each scroll step
            // while adsCache is still null; for example, with adStartIndex 3, reaching index 3,
            // then 4, calls requestAds twice.
            snapshotFlow { lazyListState.firstVisibleItemIndex }.collect { index ->
                if (index >= adStartIndex && adInterval > 0 && adsCache.value == null) {
                    requestAds(tabName)
                }
            }
        }
    }
}

@Composable
fun RefreshableTab(
    selfTabId: String,
    currentTab: String,
    isInview: Boolean,
    refresh: (Boolean) -> Unit,
    openTab: () -> Unit,
    setInviewFlagState: (Boolean) -> Unit,
    onResume: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Updated-state holders let the observer, registered once per lifecycle owner, read the newest
    // tab and in-view values without being re-registered.
    val latestTab = rememberUpdatedState(currentTab)
    val latestInview = rememberUpdatedState(isInview)
    // Acts on each resume, and only if this tab is the current one. The first resume does not
    // refresh, because the currentTab effect below already does.
    DisposableEffect(lifecycleOwner) {
        // Local to this effect and never reset, so after the first pause every later resume of the
        // current tab refreshes.
        var paused = false
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) paused = true
            if (event == Lifecycle.Event.ON_RESUME && latestTab.value == selfTabId) {
                // Passes the latest in-view flag, unlike the tab-switch refresh below, which
                // always passes false.
                if (paused) refresh(latestInview.value)
                openTab()
                onResume()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Runs on each tab change. It marks this tab in view only when it is selected, and refreshes
    // when it becomes selected.
    LaunchedEffect(currentTab) {
        val isSelf = currentTab == selfTabId
        setInviewFlagState(isSelf)
        if (isSelf) refresh(false)
    }
}

@Composable
fun PullRefreshContent(
    data: LazyPagingItems<*>,
    isPullRefreshing: Boolean,
    setPullRefreshing: (Boolean) -> Unit,
    isRefreshing: Boolean,
    setRefreshing: (Boolean) -> Unit,
    setAdsRefresh: (Boolean) -> Unit,
    toastHostState: SnackbarHostState,
) {
    val scope = rememberCoroutineScope()
    // Restarts whenever the refresh load state changes; in-flight loads are ignored and only a
    // settled result clears the flags.
    LaunchedEffect(data.loadState.refresh) {
        val refresh = data.loadState.refresh
        if (refresh is LoadState.Loading) return@LaunchedEffect
        // The flags are read from the composition that started this run, not re-read later.
        if (isPullRefreshing) setPullRefreshing(false)
        if (isRefreshing) {
            setRefreshing(false)
            // Ads are asked to refresh only after a refresh that this screen itself started, as
            // marked by isRefreshing.
            setAdsRefresh(true)
        }
        if (refresh is LoadState.Error) {
            // showSnackbar suspends until dismissed; launching it in the remembered scope keeps it
            // alive if the next load-state change restarts this effect. A null error message shows
            // an empty snackbar.
            scope.launch { toastHostState.showSnackbar(refresh.error.message.orEmpty()) }
        }
    }
}

@Composable
fun SearchHistoryList(
    historyState: State<List<String>>,
    onClickDelete: (String) -> Unit,
    onClickSelect: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier) {
        // Items have no keys, so duplicate keywords each get their own row; a row tap reports true
        // as the second argument, and keyword suggestions report false.
        items(items = historyState.value) { keyword ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onClickSelect(keyword, true) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = keyword,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Deletion only goes through the callback; the row disappears once the caller
                // updates historyState.
                IconButton(onClick = { onClickDelete(keyword) }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_clear),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

@Composable
fun EmptySearchResult(
    modifier: Modifier = Modifier,
) {
    // Fills the space given and stacks an info icon over the not-found message, both centered
    // horizontally.
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.padding(top = 40.dp),
            tint = MaterialTheme.colorScheme.tertiary,
        )
        Text(
            text = stringResource(id = R.string.search_not_found),
            modifier = Modifier.padding(top = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = LocalAppTypography.current.articleCaption12,
        )
    }
}

@Composable
fun KeywordList(
    keywords: LazyPagingItems<String>,
    onClickSelect: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Shows the empty view only when a finished refresh returned nothing; while loading or after
    // an error it falls through to the list.
    if (keywords.loadState.refresh is LoadState.NotLoading && keywords.itemSnapshotList.isEmpty()) {
        EmptySearchResult()
        return
    }
    LazyColumn(modifier = modifier) {
        items(keywords.itemCount) { index ->
            val keyword = keywords[index] ?: return@items
            Text(
                text = keyword,
                modifier = Modifier.fillMaxWidth().clickable { onClickSelect(keyword, false) },
            )
        }
    }
    // The spinner is emitted after the list into the caller's layout, without a wrapping Box of
    // its own.
    if (keywords.loadState.refresh is LoadState.Loading) {
        ListCircularSpinner()
    }
}


@Composable
fun SearchBarContent(
    historyState: State<List<String>>,
    keywords: LazyPagingItems<String>,
    onClickRetry: () -> Unit,
    onChangeValue: (String) -> Unit,
    onClickDelete: (String) -> Unit,
    onClickSelect: (String, Boolean) -> Unit,
    modifier: Modifier,
) {
    // Plain remember, so the typed text is lost on configuration change and the view drops back to
    // history.
    val bindText = remember { mutableStateOf("") }
    val analytics = LocalAnalyticsService.current
    Surface(modifier = modifier) {
        Column {
            TextField(
                value = bindText.value,
                onValueChange = {
                    bindText.value = it
                    onChangeValue(it)
                },
            )
            // Empty text shows saved history; any typed text shows the paged keyword suggestions,
            // which are expected to follow onChangeValue.
            if (bindText.value.isEmpty()) {
                SearchHistoryList(
                    historyState = historyState,
                    onClickDelete = onClickDelete,
                    onClickSelect = onClickSelect,
                )
            } else {
                KeywordList(
                    keywords = keywords,
                    onClickSelect = onClickSelect,
                )
            }
        }
    }
}
