/*
 * Fills the given scope for one sports subtab. It passes pagingItems.c(), a TimelineItemsBlock
 * over the same items and an item-content wrapper to scope.o; that wrapper holds a
 * TimelineContentState carrying every constructor value and is rebuilt on each invoke. Afterwards
 * it may add a single footer through scope.m.
 */
package app.coroutines

import android.content.Context
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/**
 * スポーツ　スポーツサブタブ リストビュー
 */
class LazyColumnContent(
    val pagingItems: s8.b_2,
    val isShowKeywordAddPromotionFlag: Boolean,
    val timelineCacheErrorDialogFlag: Boolean,
    val viewModel : SportsSubTabViewModel,
    screenState : j1.z0_2,
    currentScreenNameState : j1.z0_2,
    val screenName : ScreenName,
    val context : Context,
    val subTabTitle : String,
    val listState : j0.v_2,
    val promotionBalloonDisplayer : j1.z0_2,
    val refreshTabCountFlag : j1.z0_2,
) : Function1<j0.j_2, Unit> {
    /**
     * Kept under the j1.y2_2 type, so TimelineContentState receives both states as j1.y2_2; the
     * assignment compiles only because j1.z0_2 is assignable to j1.y2_2.
     */
    val screenState: j1.y2_2 = screenState
    val currentScreenNameState: j1.y2_2 = currentScreenNameState

    override fun invoke(scope: j0.j_2) {
        val items = pagingItems
        scope.o(
            items.c(),
            TimelineItemsBlock(items, 0),
            itemContent = r1.c_2(
                -1359368491,
                TimelineContentState(
                    items,
                    isShowKeywordAddPromotionFlag,
                    timelineCacheErrorDialogFlag,
                    viewModel,
                    screenState,
                    currentScreenNameState,
                    screenName,
                    context,
                    subTabTitle,
                    listState,
                    promotionBalloonDisplayer,
                    refreshTabCountFlag
                ),
                true
            )
        )
        // 読み込み中は末尾に項目を追加する
        if (items.e().c is r8.u_2) {
            // Added after scope.o, so the footer comes after every paged item.
            scope.m(content = TimelineListItems.footerItem)
        }
    }
}
