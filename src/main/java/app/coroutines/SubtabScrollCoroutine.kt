/*
 * Scrolls a ScrollState so that the selected sports subtab moves toward the centre. The target is
 * built from the subtab's pager index, its mapped list index and listTotal. The function returns
 * early when the list is hidden, when listTotal is not positive, or when any lookup fails.
 */
package app.coroutines

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import kotlin.math.abs

suspend fun scrollToSelectedSubtab(
    scrollState: ScrollState,
    subtab: SportsSubTabListData.SportsSubtabItem,
    subtabItems: Iterable<SportsSubTabListData.SportsSubtabItem>,
    subtabIndexMap: Map<String, Int>,
    visibleState: State<Boolean>,
    listState: IntState,
    subtabsState: State<List<Int>>
) {
    if (!visibleState.value) return
    val listTotal = listState.intValue
    if (listTotal <= 0) return

    val pagerPage = subtabItems.indexOfFirst { it.id == subtab.id }
    if (pagerPage == -1) return

    val listIndex = subtabIndexMap[subtab.id] ?: return
    val listOffset = subtabsState.value.getOrNull(pagerPage) ?: return

    // 選択中のサブタブが中央に来る位置をスクロール範囲内に収めて求める
    val targetPage = (listIndex / 2 + listOffset - listTotal / 2)
        .coerceIn(0, scrollState.maxValue)

    // Example: listIndex 10, offset 300 and listTotal 400 give 5 + 300 − 200 = 105. At a current
    // value of 50, diff is 55, so the view scrolls by 55.
    val diff = targetPage - scrollState.value
    if (abs(diff) <= 1) return

    scrollState.animateScrollBy(diff.toFloat())
}
