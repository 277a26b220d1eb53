/*
 * Draws a looping strip of spot links. SpotLinkList puts a list of SpotLink into a HorizontalPager
 * that shows one link per page, and SpotLinkItem draws each page as a row: a colored category
 * label with an arrow tip, the link text, and a trailing arrow icon over a divider. With more than
 * one link, the pager starts on page 1. When autoScroll is on, a timer advances the pager, and a
 * collector watching the settled page swaps each copy page for the real page it repeats. Page p
 * shows link (p - 1) mod size, and a tap reports the link on the current page.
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.LocalAnalyticsService
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import ads.source.types.SpotLink
import ads.source.types.SpotLinks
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SpotLinkItem(
    item: SpotLink,
    modifier: Modifier,
) {
    // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException
    // for anything else, so a malformed category color fails this row's composition.
    val labelColor = Color(android.graphics.Color.parseColor(item.categoryColorBackground))
    val labelTextColor = Color(android.graphics.Color.parseColor(item.categoryColorText))
    // The Box stacks its children, so the divider drawn after the Row lies over the row's bottom
    // edge.
    Box(
        modifier = modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label fills the row's height and aligns its text to the end, so the text sits
            // against the arrow tip that follows.
            Box(
                modifier = Modifier.fillMaxHeight().background(labelColor),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Text(
                    text = item.categoryText,
                    modifier = Modifier.padding(start = 8.dp).widthIn(min = 48.dp),
                    color = labelTextColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = LocalAppTypography.current.baseTitle14150,
                )
            }
            // Arrow-shaped end of the category label
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(12.dp)
                    .clip(GenericShape { size, _ ->
                        moveTo(0f, 0f)
                        // This path runs from the top-left corner to the middle of the right edge
                        // and back to the bottom-left corner, which forms a right-pointing
                        // triangle 12dp wide in the label's color.
                        lineTo(size.width, size.height / 2f)
                        lineTo(0f, size.height)
                        close()
                    })
                    .background(labelColor)
            )
            Spacer(modifier = Modifier.width(6.dp))
            // weight(1f) gives the text all the width left after the label, spacers and icon, and
            // a long text is cut to one line with an ellipsis.
            Text(
                text = item.text,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.baseTitle14150,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_spotlink_arrow),
                contentDescription = null,
                modifier = Modifier.size(7.dp, 12.dp),
                tint = LocalAppColors.current.iconTint,
            )
            Spacer(modifier = Modifier.width(11.dp))
        }
        HorizontalDivider()
    }
}

@Composable
fun SpotLinkList(
    spotLinks: SpotLinks,
    clickListener: (SpotLink) -> Unit,
    autoScroll: Boolean,
    modifier: Modifier,
) {
    val links = spotLinks.list
    val size = links.size
    // More than one link adds an extra page before and after the list
    val pageCount = if (links.size > 1) size + 2 else 1
    // Starting on page 1 shows links[0] first, because (1 - 1) mod size = 0. For example, with 3
    // links, pageCount is 5 and pages 0 to 4 show links 2, 0, 1, 2, 0.
    val pagerState = if (links.size > 1) {
        rememberPagerState(initialPage = 1) { pageCount }
    } else {
        // With one link or none, pageCount is 1; with an empty list, that page draws nothing.
        rememberPagerState { pageCount }
    }
    // Keying on autoScroll and pageCount cancels and restarts both the timer and the collector
    // whenever either value changes.
    LaunchedEffect(autoScroll, pageCount) {
        if (!autoScroll || pageCount <= 1) return@LaunchedEffect
        // Every 3 seconds the pager moves on one page; the jumps below turn the copy pages back
        // into the pages they repeat, so the links keep cycling. They wait for the settled page,
        // since currentPage changes halfway through the move and a jump then would cut it short.
        launch {
            while (true) {
                delay(3000L)
                // With 3 links, page 3 moves on to page 4, a copy of links[0]. The collector then
                // jumps to page 1, which shows the same link, so the jump is not visible.
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
        // collect suspends for the life of the effect, so it runs alongside the launched timer
        // loop.
        snapshotFlow { pagerState.settledPage }.collect { page ->
            when (page) {
                // Page 0 repeats the last link, as page pageCount - 2 does; with 3 links, page 0
                // becomes page 3, and both show links[2].
                0 -> pagerState.scrollToPage(pageCount - 2)
                pageCount - 1 -> pagerState.scrollToPage(1)
            }
        }
    }
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth().clickable {
            // The size > 0 guard keeps mod from dividing by zero on an empty list. mod, unlike %,
            // stays non-negative: page 0 gives (-1).mod(3) = 2.
            if (size > 0) clickListener(links[(pagerState.currentPage - 1).mod(size)])
        },
        userScrollEnabled = false,
    ) { page ->
        if (size > 0) {
            // This uses the same page-to-link mapping as the click handler, so the link drawn is
            // the one a tap reports.
            SpotLinkItem(item = links[(page - 1).mod(size)], modifier = Modifier)
        }
    }
}
