/*
 * Draws the timeline entry for one index. It fetches that index's list from itemSource, casts the
 * shared states to the types the renderer expects, and passes them to ConnectionUtil.TimelineItems
 * with remembered callbacks. Ad display, ad operation, favorite and action events go back to the
 * view model.
 */
package app.dashboard

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.imageload.MetaData
import app.ranking.UserTab
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.a4_2
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import feed.LoadingIndicator
import render.adapters.c_2
import render.adapters.v_2
import news.ui.SelectionCheck
import timeline.ConnectionUtil

/** インデックスごとのタイムラインアイテムを描画するクラス。 */
class TimelineAdItem(
    private val itemSource: LoadingIndicator,
    private val expandedState: State<*>,
    private val viewModel: TabTimelineViewModel,
    private val itemsState: MutableState<*>,
    private val selectedId: String,
    private val adSlot: State<*>,
    private val adState: State<*>,
    private val context: Context,
    private val screenDelegate: UserTab,
    private val factory: v_2,
    private val listState: MutableState<*>,
    private val flag: MutableState<*>,
) {
    @Composable
    fun apply(
        slots: c_2,
        index: Int,
    ) {
        // Nothing is drawn when the index holds null. A non-null value that is not a List throws
        // on the cast.
        val listOrNull = itemSource.get(index) as List<*>? ?: return
        // An empty list also draws nothing, so the renderer always gets at least one item.
        if (listOrNull.isEmpty()) return
        // Only the list is a key, so the derived state keeps the factory and listState it first
        // captured for that list, even if newer ones are passed.
        val selectionState =
            remember(listOrNull) {
                // Keyed on the list, so the derived state is rebuilt when this index holds
                // another list.
                derivedStateOf(SelectionCheck(factory, listState, listOrNull, 1))
            }
        val persistentItems = e_2.M(listOrNull)
        // Reading expandedState.value during composition subscribes this call to it, so a change
        // to the expanded set recomposes the entry.
        val persistentExpanded = e_2.M(expandedState.value as Iterable<*>)
        // The mask comes from itemSource's current snapshot. Together with the index and the list,
        // it sets isAdPosition below.
        val adMask = itemSource.snapshot().adMask
        // Each callback is remembered with the objects it captures as keys, so a new lambda is
        // built only when one of them changes. The ad and action callbacks read adState.value when
        // they are invoked. isSelectedTab is true when selectedId equals the tab's id.
        ConnectionUtil.TimelineItems(
            items = persistentItems,
            expandedIds = persistentExpanded,
            onRequestAds = remember(viewModel) { viewModel::requestAds },
            adSlot = adSlot,
            isAdPosition = a4_2.C(adMask, index, listOrNull),
            selectionState = selectionState,
            screenName = adState.value as ScreenName,
            isFlash = viewModel.tab.isFlash,
            isSelectedTab = selectedId == viewModel.tab.id,
            selected = flag.value as Boolean,
            displaySettings = (itemsState.value as TimelineUiState).displaySettings,
            onAdDisplayed = remember(viewModel, adState) {
                { metaData: MetaData ->
                    viewModel.trackBraviToDisplayResult(adState.value as ScreenName, metaData)
                }
            },
            onAdOperated = remember(viewModel, adState) {
                { metaData: MetaData ->
                    viewModel.trackBraviToOperate(adState.value as ScreenName, metaData)
                }
            },
            onFavorite = remember(viewModel, context, screenDelegate) {
                { item ->
                    viewModel.onStoryFavorite(context, screenDelegate, item)
                }
            },
            onActionClick = remember(viewModel, adState) {
                { item ->
                    viewModel.onActionClick(adState.value as ScreenName, item)
                }
            },
            tabId = viewModel.tab.id,
        )
    }
}
