package app.edition.ads

import ads.source.types.AdsInfo2
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.click.handleItemClick
import com.ixvano.android.dmenunews.analytics.parameter.FlashArticleList
import com.ixvano.android.dmenunews.ui.feature.edition.OldEditionContentUnit
import com.ixvano.android.dmenunews.ui.feature.edition.applyCommonBaseLayout
import display.keys.EditionsDisplayId
import kotlinx.coroutines.flow.map

/**
 * The edition item of the bottom bar (朝刊, ListItem.Category): the current editions' rows of
 * [EditionTimelineViewModel] (no push topics: the regular edition stream); a tap opens the row
 * through the view model's click handler.
 */
@Composable
fun EditionTabContent(
    modifier: Modifier = Modifier,
    viewModel: EditionTimelineViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val pages = viewModel.editionTimelineFlow.collectAsLazyPagingItems()
    val items = pages.itemSnapshotList.items.flatten()
    // Loading shows until the current edition type arrives.
    val visible by viewModel.timelineItems.map { it is LoadingEdition }.collectAsState(initial = false)
    OldEditionContentUnit(
        listState = rememberLazyListState(),
        onAction = { item ->
            handleItemClick(viewModel.timelineItemClickHandler, context, EditionsDisplayId(), item as AdsInfo2, FlashArticleList, null)
        },
        items = items,
        visible = visible,
        modifier = modifier.applyCommonBaseLayout(true).testTag("edition_tab"),
    )
}
