/*
 * Lays out the search screen as a top bar followed by one body chosen from the search state and
 * the paging refresh state, with a snackbar host pinned to the bottom. The checks run in order, so
 * a loading state wins over any error, and a search-state error wins over a paging error. Paging
 * load and error states count only while the query is non-empty. In the body branch, an empty
 * query shows content built from searchState, and any other query shows the paged results.
 */
package app.media.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.h4_2
import eb.LoadingIndicator
import app.theme.LocalAppColors
import app.analytics2.SearchController

@Composable
fun SearchMediaScreen(
    scrollState: SnackbarHostState,
    searchState: State<com.bumptech.glide.f_2>,
    pagingItems: LazyPagingItems<List<Any>>,
    onNavigate: (String) -> Unit,
    onQueryChange: SearchController,
    onItemClick: (String) -> Unit,
    queryState: MutableState<String>,
    onLoadMore: (Any?, Any?, Any?) -> Unit,
    onRefresh: (Any?, Any?, Any?) -> Unit,
    contentPadding: LazyListState,
    errorState: State<Any?>,
) {
    // imePadding keeps the column and the snackbar above the on-screen keyboard.
    Box(Modifier.imePadding()) {
        Column {
            h4_2.l { SearchMediaTopBar(onQueryChange, queryState, onItemClick) }
            when {
                // The loading indicator covers both the search state and the refresh of a non-empty query.
                searchState.value is LoadingState ||
                    (pagingItems.loadState.refresh is LoadState.Loading && queryState.value.length > 0) -> {
                    LoadingIndicator()
                }
                // Reached only when neither loading condition holds; the second lambda calls
                // onNavigate with the current query text.
                searchState.value is ErrorState2 -> {
                    val throwable = (searchState.value as ErrorState2).throwable
                    com.bumptech.glide.c_2.i(throwable, {}, { onNavigate(queryState.value) })
                }
                // A paging refresh error is ignored while the query is empty, because an empty
                // query shows searchState content instead of the paged list.
                pagingItems.loadState.refresh is LoadState.Error && queryState.value.length > 0 -> {
                    val error = (pagingItems.loadState.refresh as LoadState.Error).error
                    com.bumptech.glide.c_2.i(error, {}, { onNavigate(queryState.value) })
                }
                else -> {
                    g5_2.f { onQueryChange.clearFocus() }
                    // weight(1f) lets the body take the column height left below the top bar.
                    Column(
                        Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .background(LocalAppColors.current.background)
                    ) {
                        // A zero-length query switches from the paged results to the
                        // searchState-driven content, and both are given the same load and refresh
                        // callbacks.
                        if (queryState.value.length == 0) {
                            com.bumptech.glide.e_2.m(searchState, onLoadMore, onRefresh, contentPadding, null)
                        } else {
                            com.bumptech.glide.e_2.i(
                                pagingItems,
                                errorState,
                                onLoadMore,
                                onRefresh,
                                contentPadding,
                                null
                            )
                        }
                    }
                }
            }
        }
        // Declared after the Column inside the Box, so it draws on top of the content, centred at
        // the bottom and capped at 480 dp wide.
        SnackbarHost(
            hostState = scrollState,
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.BottomCenter)
                .widthIn(max = 480.dp)
        ) { Snackbar(it) }
    }
}
