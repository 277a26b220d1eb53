/*
 * Builds item-content lambdas for a lazy list of paged media group rows, one for a category screen
 * and one for search. Each lambda reads the page at the given index and skips it while it is null.
 * Otherwise it works out whether that row is both on screen and allowed to be visible, then passes
 * the row data, followed items and callbacks to MediaGroupRow. The two builders differ only in how
 * followed items and the screen parameter arrive.
 */
package app.media.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import b80.MediaGroupRow
import com.google.android.gms.internal.measurement.a4_2
import com.ixvano.android.dmenunews.analytics.parameter.ScreenParameter
import app.screen.ScreenNameParameter

/**
 * Followed items come in directly, and the screen parameter is rebuilt from screenName on every
 * composition of a row.
 */
internal fun categoryMediaListItems(
    pagingItems: LazyPagingItems<List<Any>>,
    followedItems: r60.e_2,
    screenName: String,
    onFollowClick: (Any?, Any?) -> Unit,
    rowState: State<*>,
    onItemClick: (Any?) -> Unit,
    onItemLongClick: (Any?) -> Unit,
    listState: LazyListState,
    visibilityState: MutableState<Boolean>,
    editingState: MutableState<Boolean>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val list = pagingItems[index]
    if (list != null) {
        // Remembered per item slot, so the derived value is recomputed only when the visibility
        // flag or the set of visible list indices changes. Readers recompose only when the Boolean
        // result itself flips, not on every scroll frame.
        val isVisible = remember {
            derivedStateOf {
                visibilityState.value && listState.layoutInfo.visibleItemsInfo.any { it.index == index }
            }
        }
        val items = com.bumptech.glide.e_2.M(list)
        val followed = com.bumptech.glide.e_2.M(followedItems)
        val isEditing = editingState.value
        val isLast = a4_2.C(pagingItems.itemSnapshotList.items, index, list)
        val parameter = ScreenNameParameter(screenName)
        MediaGroupRow(
            items,
            followed,
            onFollowClick,
            rowState,
            isLast,
            isVisible,
            parameter,
            isEditing = isEditing,
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick,
        )
    }
}

/**
 * Takes a ready ScreenParameter and reads the followed items from state at composition time.
 */
internal fun searchMediaListItems(
    pagingItems: LazyPagingItems<List<Any>>,
    followedState: State<*>,
    onFollowClick: (Any?, Any?) -> Unit,
    rowState: State<*>,
    parameter: ScreenParameter,
    onItemClick: (Any?) -> Unit,
    onItemLongClick: (Any?) -> Unit,
    listState: LazyListState,
    visibilityState: MutableState<Boolean>,
    editingState: MutableState<Boolean>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val list = pagingItems[index]
    if (list != null) {
        val isVisible = remember {
            derivedStateOf {
                visibilityState.value && listState.layoutInfo.visibleItemsInfo.any { it.index == index }
            }
        }
        val items = com.bumptech.glide.e_2.M(list)
        // followedState.value is cast to Iterable, so a value that is not iterable fails here with
        // a ClassCastException.
        val followed = com.bumptech.glide.e_2.M(followedState.value as Iterable<*>)
        val isLast = a4_2.C(pagingItems.itemSnapshotList.items, index, list)
        val isEditing = editingState.value
        MediaGroupRow(
            items,
            followed,
            onFollowClick,
            rowState,
            isLast,
            isVisible,
            parameter,
            isEditing = isEditing,
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick,
        )
    }
}
