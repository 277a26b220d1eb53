/*
 * Draws one row of a paged lazy list: invoke takes the list's item scope and an index, looks up
 * that page entry and, when it is loaded, hands it to ItemCard together with selection, bookmark,
 * footer and article-level values and the stored callbacks. One instance can serve every index,
 * since all per-row data comes from the index and the shared State fields. Reading those State
 * values inside invoke subscribes the row, so a change to any of them recomposes it.
 */
package news.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import ads.source.types.ArticleDetail
import card.ItemCard
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import detailstate.DetailUiState
import kotlinx.collections.immutable.toImmutableList

class ItemList(
    private val items: LazyPagingItems<List<Any>>,
    private val selected: State<List<Any>>,
    private val bookmarked: State<List<Any>>,
    private val article: ArticleDetail,
    private val state: DetailUiState,
    private val onOpen: (Any?, Any?) -> Unit,
    private val pages: State<*>,
    private val screenName: ScreenName,
    private val onLike: (Any?) -> Unit,
    private val onShare: (Any?) -> Unit,
    private val onRetry: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val listState: LazyListState,
    private val visibleIndex: MutableState<*>,
    private val showFooter: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems tells Paging which position is being shown, which can trigger
        // loading more pages; it yields null for a placeholder that is not loaded yet.
        val item = items[index]
        // A null entry draws nothing for this index.
        if (item != null) {
            // Remembered without keys, so this slot keeps one derived state across recompositions,
            // and readers of it are only invalidated when the computed active flag actually
            // changes.
            val active = remember {
                derivedStateOf { isItemActive(listState, visibleIndex, item) }
            }
            val itemList = item.toImmutableList()
            val selectedList = selected.value.toImmutableList()
            val footerVisible = showFooter.value
            // Group end is judged against the currently loaded snapshot, passed with the index and
            // the entry itself.
            val isGroupEnd = isGroupEnd(items.itemSnapshotList.items, index, item)
            val bookmarkedList = bookmarked.value.toImmutableList()
            val content = article.content
            val categoryName = content.category.name
            val enabled = state.settings.isEnabled
            val sourceId = content.provider.source.id
            ItemCard(
                itemList,
                selectedList,
                onOpen,
                pages,
                isGroupEnd,
                active,
                screenName,
                showFooter = footerVisible,
                bookmarks = bookmarkedList,
                onLike = onLike,
                onShare = onShare,
                onRetry = onRetry,
                onDismiss = onDismiss,
                categoryName = categoryName,
                enabled = enabled,
                sourceId = sourceId
            )
        }
    }
}
