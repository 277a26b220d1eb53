/*
 * Builds the rows of a timeline tab's lazy list. ContentListBuilder is a (LazyListScope) -> Unit,
 * so it can be used directly as lazy list content. Each invoke reads the tab state, the view
 * model's tab key and the paging load states. It then adds rows in a fixed order: notice banner,
 * per-tab header, paged timeline rows, an append-loading row, and finally either the coupon list
 * or an empty placeholder.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.analytics2.AnalyticsService
import app.ranking.UserTab
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import kotlinx.coroutines.CoroutineScope

/**
 * Every dependency comes from the caller; the State and MutableState holders are read or passed on
 * inside invoke, so each call uses their current values.
 */
class  ContentListBuilder(
    private val state: UserTab,
    private val viewModel: TabTimelineViewModel,
    private val itemsState: LazyPagingItems<*>,
    private val modalSheetUiState: MutableState<ModalSheetUiState?>,
    private val coroutineScope: CoroutineScope,
    private val launcher: k.g_2,
    private val analytics: AnalyticsService,
    private val uiState: State<TimelineUiState>,
    private val context: Context,
    private val activity: f.m,
    private val currentTabTimelineScreenType: MutableState<ScreenName?>,
    private val adListCallback: MutableState<AdsCallback?>,
    private val tabId   : String,
    private val onLoadImageRetry       : MutableState<Boolean   >,
    private val listState: LazyListState,
    private val requestVideo: MutableState<Boolean>,
    private val focusRequester: MutableState<Boolean>,
    private val couponListBuilder       : MutableState<CouponListUiState>,
    private val onAdLoadStatusChanged: State<Boolean>,
): (LazyListScope) -> Unit {
    /**
     * Keys must be unique within the list; the fixed string keys here cannot collide with the
     * "timeline" plus index keys of the paged rows.
     */
    override fun invoke(listScope: LazyListScope) {
        if (state.showAddNoticeBanner) {
            listScope.item(
                key = "showAddNoticeBanner"
            ) {
                AddNoticeBannerView(viewModel, state)
            }
        }

        // At most one header row is added, chosen by tab key; any other key adds none.
        when(viewModel.tabInfo.key) {
            // ご当地ニュースの表示
            "genre_region" -> {
                listScope.item(
                    key = "GenreAreaView",
                    content = TabLambdaCache.tabTitleLambda
                )
            }
            // ショートカットの表示
            "genre_top" -> {
                listScope.item(
                    key = "Shortcut"
                ) {
                    ShortCutView(
                        modalSheetUiState,
                        coroutineScope,
                        launcher,
                        analytics,
                        uiState,
                        viewModel,
                        context,
                        activity,
                        currentTabTimelineScreenType
                    )
                }
            }
            // 特集タブの表示
            "feature_24" -> {
                listScope.item(key = "SpecialTabView") {
                    SpecialHeader(viewModel, modalSheetUiState, uiState)
                }
            }
        }
        // タイムラインのアイテム表示
        listScope.items(itemsState.itemCount,{ "timeline$it" } ) { index ->
            TimelineAdItem(itemsState, adListCallback, viewModel, modalSheetUiState, tabId, onLoadImageRetry, uiState, context, state, listState, requestVideo, focusRequester, index)
        }
        // 追加読み込み中のレイアウト
        if (itemsState.loadState.append is LoadState.Loading) {
            // This row has no key and is added only while the next page is appending, so it
            // follows the last timeline row.
            listScope.item(
                content = TabLambdaCache.tabSelectedLambda
            )
        }
        // クーポンタブの表示
        if (viewModel.tabInfo.key == "coupon") {
            // The coupon tab gets its list row and never the placeholder. Other tabs get the
            // placeholder only when refresh is not loading and onAdLoadStatusChanged is false,
            // whatever the item count.
            listScope.item(key = "Coupon") {
                CouponListView(couponListBuilder , viewModel)
            }
        } else if (itemsState.loadState.refresh !is LoadState.Loading && !onAdLoadStatusChanged.value) {
            // 読み込み中でない場合に空の見た目を出す
            listScope.item(
                key = "Empty"
            ) {
                AdPlaceholderItem(currentTabTimelineScreenType, 0)
            }
        }
    }
}
