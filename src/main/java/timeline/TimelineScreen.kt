package timeline

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import ads.source.types.Advertisement
import ads.source.types.Article
import advertisement.AdvertisementRow
import app.click.handleItemClick
import app.coroutines.TimelineResumeEffect
import app.theme.ThemeLocals
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.TimelineScreenName
import display.keys.CategoryDisplayId

/**
 * One tab's timeline (the tree's body, TimelineContent, is R8-merged compose internals): the rows of the
 * view model's paged timeline as text (an ad row as the tab's ad slot), a loading or error line while the first page is not there. A row's tap
 * goes to the view model's click handler (TimelineClickHandler: article, web or deep link). [reload], set by the
 * home top bar's update, loads the timeline again. Each resume sends the tab's screen view under [screenName]
 * (app.coroutines.TimelineResumeEffect), the first one as a creation.
 */
@Composable
fun TimelineScreen(viewModel: TimelineViewModel, modifier: Modifier = Modifier, reload: MutableState<Boolean>? = null, screenName: ScreenName = TimelineScreenName) {
    val context = LocalContext.current
    val colors = ThemeLocals.colors.current
    val rows = viewModel.timelineFlow.value.collectAsLazyPagingItems()
    val analytics = ThemeLocals.logger.current
    val created = remember { mutableStateOf(true) }
    val loading = remember { mutableStateOf(false) }
    val shown = remember { mutableStateOf(false) }
    LifecycleResumeEffect(viewModel, screenName) {
        TimelineResumeEffect(true, true, false, analytics, screenName, null, viewModel, created, rows, loading, shown)(this)
    }
    // The top bar's update: the tab's cached timeline is cleared and loaded again from its first page.
    if (reload?.value == true) {
        LaunchedEffect(reload) {
            viewModel.clearTimelineCacheUseCase.refreshCaches(viewModel.categoryId, false)
            rows.refresh()
            reload.value = false
        }
    }
    LazyColumn(modifier.fillMaxSize().testTag("timeline_" + viewModel.categoryId.id)) {
        if (rows.itemCount == 0) {
            item {
                val refresh = rows.loadState.refresh
                val text = if (refresh is LoadState.Error) "読み込みに失敗しました" else "読み込み中"
                Text(text, Modifier.padding(16.dp), color = colors.textSecondary)
            }
        }
        items(rows.itemCount) { index ->
            rows[index]?.forEach { item ->
                // An ad row draws the tab's ad slot (advertisement.AdvertisementRow).
                if (item is Advertisement) {
                    AdvertisementRow(item, CategoryDisplayId(viewModel.categoryId.id), viewModel.advertisementService, viewModel.advertisementFlow.value)
                    return@forEach
                }
                Text(
                    // An article row shows its title; other rows (banners, links) their name.
                    (item as? Article)?.title?.text ?: item.name,
                    Modifier.fillMaxWidth()
                        .clickable {
                            handleItemClick(viewModel.timelineItemClickHandler, context, CategoryDisplayId(viewModel.categoryId.id), item, screenName, null)
                        }
                        .padding(16.dp),
                    color = colors.textPrimary,
                )
            }
        }
    }
}
