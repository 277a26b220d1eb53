/*
 * Builds the rows of the article detail lazy list as a function applied to a LazyListScope. Header
 * rows appear only when viewModel.fontSize() is false: a title, a header image, then a video
 * player, a video photo or a photo scroller depending on the content. A WebView row is added on
 * every call. When the footer flag is true, a sheet footer, the paging rows and, during append
 * loading, a progress row follow. The builder only holds the states and callbacks it was given and
 * reads their values when invoked.
 */
package news.ui

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import article.ArticleLoadedViewModel
import article.ArticleNavigator
import app.article.BottomSheetController
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import detail.DetailContent
import app.coroutines.IntToStringMapper
import ads.source.types.ArticleDetail
import model.TimelineItem
import ads.source.types.VideoShow
import player.VideoPlayerSource

/**
 * Being a (LazyListScope) -> Unit, an instance can be invoked with any list scope to emit its rows
 * in a fixed order.
 */
class NewsDetailLazyColumnBuilder(
    private val viewModel: ArticleLoadedViewModel,
    private val content: DetailContent,
    private val videoPlayerSource: VideoPlayerSource?,
    private val photoList: List<String>,
    private val footerVisibleState: State<Boolean>,
    private val pageState: LazyPagingItems<TimelineItem>,
    private val articleDetail: ArticleDetail,
    private val onShareClick: () -> Unit,
    private val onWebViewNavigate: BottomSheetController,
    private val screenName: ScreenName,
    private val context: Context,
    private val webView: WebView?,
    private val dismissState: State<Boolean>,
    private val expanded: Boolean,
    private val navigator: ArticleNavigator,
    private val state: State<Boolean>,
    private val expandedState: State<Boolean>,
    private val sheetContext: Context,
    private val onDismiss: () -> Unit,
    private val loading: State<Boolean>,
    private val refreshing: State<Boolean>,
    private val onLike: (TimelineItem.Advertisement, Boolean) -> Unit,
    private val theme: State<AppliedTheme>,
    private val onOpen: (TimelineItem) -> Unit,
    private val onShare: (TimelineItem.Advertisement) -> Unit,
    private val onRetry: (Int) -> Unit,
    private val onRefresh: () -> Unit,
    private val listState: LazyListState,
    private val showHeader: MutableState<Boolean>,
    private val showFooter: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    /**
     * State values such as footerVisibleState are read here while rows are declared, not inside
     * item content, so the set of rows reflects their values at each invocation.
     */
    override fun invoke(
        scope: LazyListScope
    ) {
        // When fontSize() returns true the whole header block is skipped, but the WebView row
        // below is still added.
        if (viewModel.fontSize().not()) {
            scope.item(
                key = "title",
                content = { NewsDetailFrontHeaderView(articleDetail) },
            )
            scope.item(
                key = "headerImage",
                content = { NewsDetailTopContent(articleDetail, onShare = onShareClick) },
            )

            // Video content gets a player row when a player source exists, otherwise a still
            // "videoPhoto" row; the two keys differ, so the list treats the two cases as distinct
            // items.
            if (content is VideoShow) {
                videoPlayerSource
                    ?.let {
                        scope.item(
                            key = "videoPlayer",
                            content = {
                                NewsDetailTopContent(
                                    content,
                                    it,
                                    onWebViewNavigate,
                                )
                            },
                        )
                    }
                    ?: scope.item(
                        key = "videoPhoto",
                        content = { NewsDetailTopContent(content) },
                    )
            } else {
                // Non-video content adds the photo scroller only for a non-empty list; an empty
                // list adds no row here.
                if (photoList.isNotEmpty()) {
                    scope.item(
                        key = "photoList",
                        content = {
                            NewsDetailPhotoScroller(
                                photoList = photoList,
                                screenName = screenName,
                            )
                        },
                    )
                }
            }
        }
        // The first argument is the item key, passed positionally.
        scope.item(
            "webview",
            content = {
                WebViewItem(
                    context = context,
                    webView = webView,
                    articleId = viewModel,
                    dismissState = dismissState,
                    expanded = expanded,
                    navigator = navigator,
                    state = state,
                    expandedState = expandedState,
                )
            },
        )
        // The footer, the paging rows and the progress row all depend on this flag; while it is
        // false the list ends at the WebView row.
        if(footerVisibleState.value) {
            scope.item(
                key = "webview_footer",
                content = {
                    SheetContent(
                        articleId = viewModel,
                        articleDetail = articleDetail,
                        sheetContext = sheetContext,
                        onDismiss = onDismiss,
                        screenName = screenName,
                    )
                }
            )
            // One row is declared per index up to itemCount, so a count of 0 adds no paging rows.
            val detailItems = pageState.itemCount
            // Keys for the paging rows come from IntToStringMapper built on pageState with 1.
            val detailItemStartKeys = IntToStringMapper(pageState, 1)
            scope.items(
                detailItems,
                key = detailItemStartKeys,
            ) {
                ItemList(
                    pagingItems = pageState,
                    loading = loading,
                    refreshing = refreshing,
                    articleDetail = articleDetail,
                    viewModel = viewModel,
                    onLike = onLike,
                    theme = theme,
                    screenName = screenName,
                    onOpen = onOpen,
                    onShare = onShare,
                    onRetry = onRetry,
                    onRefresh = onRefresh,
                    listState = listState,
                    showHeader = showHeader,
                    showFooter = showFooter,
                )
            }

            // Progress row while the next page is being appended
            if (pageState.loadState.append is LoadState.Loading) {
                // No key is given, so this row is keyed by position; it disappears once append
                // leaves the Loading state, whether it succeeds or fails.
                scope.item(
                    content = { InlineProgressIndicator(paddingValues = PaddingValues(16.dp)) },
                )
            }
        }
    }
}
