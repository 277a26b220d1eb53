/*
 * Renders one row of a paged ranking list, where each paged entry is itself a list of timeline
 * items. It derives the visible items from the list's scroll state and restarts a visibility
 * effect whenever that derived value changes. It then reads the header, ad and gid state and hands
 * everything, with remembered callbacks, to a shared slot renderer. Nothing is drawn when the
 * entry at index is null or empty.
 */
package app.ranking.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import app.analytics2.AnalyticsService
import app.callbacks.ItemActionCallback
import app.timeline.ComposeHelperSlots
import app.ui.ItemEventHandler
import app.ui.VisibilityEffect
import app.ui.VisibleItemsCalculation
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.a4_2
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.domain.timeline.article.model.TimelineItem
import kotlinx.coroutines.CoroutineScope

class TimelineItemsContent(
    val pagingItems: LazyPagingItems<List<TimelineItem>>,
    val isSelected: Boolean,
    val isVisible: Boolean,
    val viewModel: RankingViewModel,
    val itemsState: State<List<TimelineItem>>,
    val gid: Int?,
    val displayState: State<Any?>,
    val screenName: ScreenName,
    val context: Context,
    val analytics: AnalyticsService,
    val lazyListState: LazyListState,
    val headerVisibleState: MutableState<Boolean>,
    val adsEnabledState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems also tells Paging that this position was accessed, which can
        // trigger loading of further pages, and the entry can be null until it is loaded.
        val items = pagingItems[index]

        if (!items.isNullOrEmpty()) {
            // derivedStateOf recomputes only when state read inside the calculation changes, and
            // remember rebuilds the whole derived state only when isSelected or isVisible changes.
            val visibleItems = remember(isSelected, isVisible) {
                derivedStateOf(
                    VisibleItemsCalculation(lazyListState, isSelected, isVisible, items, headerVisibleState, 1)
                )
            }
            // This is rebuilt when any of its four keys changes, and because LaunchedEffect below
            // is keyed on it, a new instance also restarts that effect.
            val visibilityEffect = remember(visibleItems, isSelected, viewModel, isVisible) {
                VisibilityEffect(visibleItems, isSelected, viewModel, isVisible, null, 1)
                    as suspend CoroutineScope.() -> Unit
            }
            // Restarts whenever the derived visibility value changes
            LaunchedEffect(visibleItems.value, visibilityEffect)

            val isHeaderVisible = headerVisibleState.value
            val genreId = viewModel.genreId
            val currentItems = e_2.M(items)
            val otherItems = e_2.M(itemsState.value)
            // The bound reference is remembered so the renderer receives the same function
            // instance across recompositions for as long as viewModel stays the same.
            val requestAds = remember(viewModel) { viewModel::requestAds }
            val isLastItem = a4_2.C(pagingItems.itemSnapshotList.items, index, items)
            val isAdsEnabled = adsEnabledState.value
            // A null gid reaches the renderer as 0, while onItemEvent below still receives the
            // nullable gid itself.
            val gidValue = gid ?: 0
            // Each callback is remembered with the values it captures as keys, so it is rebuilt
            // only when one of those values changes.
            val onItemClick = remember(viewModel, context, screenName) {
                RankingItemCallback(viewModel, context, screenName, 1)
            }
            val onItemShown = remember(viewModel, screenName) {
                ItemActionCallback(7, viewModel, screenName)
            }
            val onAdClick = remember(analytics, screenName, viewModel) {
                RankingItemCallback(analytics, screenName, viewModel, 2)
            }
            val onItemEvent = remember(gid, analytics, screenName, viewModel) {
                ItemEventHandler(gid, analytics, screenName, viewModel, 12)
            }

            // showDivider is always false for rows of this list, whatever the other inputs are.
            ComposeHelperSlots.render(
                currentItems,
                otherItems,
                requestAds,
                displayState,
                isLastItem,
                visibleItems,
                screenName,
                showDivider = false,
                isHeaderVisible = isHeaderVisible,
                isAdsEnabled = isAdsEnabled,
                gid = gidValue,
                onItemClick = onItemClick,
                onItemShown = onItemShown,
                genreId = genreId,
                onAdClick = onAdClick,
                onItemEvent = onItemEvent
            )
        }
    }
}
