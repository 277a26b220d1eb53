package app.timeline2

import ads.source.types.Article
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.res.stringResource
import app.keyword.ui.PickupKeywordsIntents
import app.region3.AreaRegionsIntents
import com.ixvano.android.dmenunews.R
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme.ThemeLocals
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListFollowSet

/**
 * The bottom bar's follow item (the tree's body, TimelineListContent/TimelineItemContent, is R8-merged compose
 * internals): a top bar (update, area, keyword), the rows of the followed tabs' paged timeline as text, a loading
 * or error line while the first page is not there. A row's tap goes to the view model's item click (TimelineClickHandler: article, web or deep link).
 * While no followed article shows (the follow not set), each resume sends that screen's view (ResumeEventLambda).
 */
@Composable
fun FollowTimelineScreen(modifier: Modifier = Modifier, viewModel: FollowTimelineViewModel = hiltViewModel(), reload: MutableState<Boolean>? = null) {
    val context = LocalContext.current
    val colors = ThemeLocals.colors.current
    val rows = viewModel.timelineItems.collectAsLazyPagingItems()
    val scope = rememberCoroutineScope()
    val analytics = ThemeLocals.logger.current
    val unset = rows.loadState.refresh is LoadState.NotLoading && rows.itemCount == 0
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        @Suppress("UNCHECKED_CAST")
        val resumed = ResumeEventLambda(Lifecycle.Event.ON_RESUME, unset, analytics, {}, null) as suspend CoroutineScope.() -> Unit
        scope.launch(block = resumed)
    }
    // The home top bar's update (the follow tab of the home row): the follow caches cleared, the timeline loaded again.
    if (reload?.value == true) {
        LaunchedEffect(reload) {
            viewModel.clearTimelineAndAdCaches()
            rows.refresh()
            reload.value = false
        }
    }
    Column(modifier.fillMaxSize()) {
        // The follow top bar (the tree's app.topbar.TopBarContent kind 0): update (the follow caches cleared, the timeline
        // loaded again), area (AreaRegionsActivity) and keyword (PickupKeywordsActivity), as app.ui2.OpenActivityAction opens them.
        Row(Modifier.fillMaxWidth().testTag("follow_top_bar"), horizontalArrangement = Arrangement.End) {
            Text(stringResource(R.string.update), Modifier.clickable { scope.launch { viewModel.clearTimelineAndAdCaches(); rows.refresh() } }.padding(16.dp), color = colors.textPrimary)
            Text(stringResource(R.string.main_tab_area), Modifier.clickable { context.startActivity(AreaRegionsIntents.createIntent(context)) }.padding(16.dp), color = colors.textPrimary)
            Text(stringResource(R.string.main_tab_keyword), Modifier.clickable { context.startActivity(PickupKeywordsIntents.createIntent(context)) }.padding(16.dp), color = colors.textPrimary)
        }
        LazyColumn(Modifier.fillMaxSize().testTag("follow_timeline")) {
            if (rows.itemCount == 0 && !unset) {
                item {
                    val text = if (rows.loadState.refresh is LoadState.Error) "読み込みに失敗しました" else "読み込み中"
                    Text(text, Modifier.padding(16.dp), color = colors.textSecondary)
                }
            }
            items(rows.itemCount) { index ->
                rows[index]?.forEach { item ->
                    // An article row shows its title; other rows (banners, links) their name.
                    val title = (item as? Article)?.title?.text ?: item.name
                    Text(
                        title,
                        Modifier.fillMaxWidth()
                            .clickable { viewModel.onTimelineItemClick(context, item, HomeArticleListFollowSet) }
                            .padding(16.dp),
                        color = colors.textPrimary,
                    )
                }
            }
        }
    }
}
