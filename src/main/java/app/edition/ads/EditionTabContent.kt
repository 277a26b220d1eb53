package app.edition.ads

import ads.source.types.Advertisement
import ads.source.types.Article
import advertisement.AdvertisementRow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.click.handleItemClick
import com.ixvano.android.dmenunews.analytics.parameter.FlashArticleList
import com.ixvano.android.dmenunews.ui.feature.edition.applyCommonBaseLayout
import display.keys.EditionsDisplayId
import kotlinx.coroutines.flow.map

/**
 * The edition item of the bottom bar (朝刊, ListItem.Category): the current editions' rows of
 * [EditionTimelineViewModel] (no push topics: the regular edition stream), an ad row drawing the
 * editions' ad slot; a tap opens the row through the view model's click handler.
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
    LazyColumn(modifier.applyCommonBaseLayout(true).testTag("edition_tab"), state = rememberLazyListState()) {
        if (visible) {
            item { Text("読み込み中", Modifier.padding(16.dp)) }
        }
        items(items) { item ->
            if (item is Advertisement) {
                AdvertisementRow(item, EditionsDisplayId(), viewModel.advertisementService, viewModel.advertisementList)
            } else {
                Text(
                    // An article row shows its title; other rows (banners, links) their name.
                    (item as? Article)?.title?.text ?: item.name,
                    Modifier.fillMaxWidth()
                        .clickable {
                            handleItemClick(viewModel.timelineItemClickHandler, context, EditionsDisplayId(), item, FlashArticleList, null)
                        }
                        .padding(16.dp),
                )
            }
        }
        // The list's end reads the last paged item, which lets paging request the next page.
        item { if (pages.itemCount > 0) pages[pages.itemCount - 1] }
    }
}
