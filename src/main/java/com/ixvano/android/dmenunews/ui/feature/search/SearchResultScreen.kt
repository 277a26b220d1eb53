/*
 * Renders the news search result list from a paged flow whose elements are lists of timeline
 * items. It runs inside AppTheme, which gets the observed settings as its font size and the
 * analytics service. Navigation stays with the caller: the back button and row taps only call the
 * passed lambdas.
 */
package com.ixvano.android.dmenunews.ui.feature.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import ads.source.types.TimelineItem
import ads.source.types.Article
import app.analytics2.AnalyticsService
import app.settings4.SettingsObserver
import app.theme.AppTheme
import kotlinx.coroutines.flow.Flow

/**
 * ニュース検索結果画面: back and the searched word, then the rows of the searched category's paged [timeline]; a
 * tapped row goes to [onNewsItemClick]. An article row shows its title.
 */
@Composable
internal fun SearchResultScreen(
    searchWord: String,
    timeline: Flow<PagingData<List<TimelineItem>>>,
    onBackClick: () -> Unit,
    onNewsItemClick: (TimelineItem) -> Unit,
    analyticsService: AnalyticsService,
    settingsObserver: SettingsObserver,
) {
    AppTheme(fontSize = settingsObserver.observeSettings(), analyticsService = analyticsService) {
        val items = timeline.collectAsLazyPagingItems()
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.padding(8.dp)) {
                TextButton(onClick = onBackClick) { Text("戻る") }
                Text(searchWord, Modifier.padding(12.dp))
            }
            // The status line follows only the refresh state. The no-results text appears when
            // refresh is neither loading nor error and itemCount is 0, for example before any page
            // has arrived or after an empty page.
            when (items.loadState.refresh) {
                is LoadState.Loading -> Text("読み込み中", Modifier.padding(8.dp))
                is LoadState.Error -> Text("エラーが発生しました", Modifier.padding(8.dp))
                else -> if (items.itemCount == 0) Text("該当するニュースはありません", Modifier.padding(8.dp))
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // Items are added in a plain loop over itemCount, so every loaded element is read
                // while the list is built. A null slot is skipped by continue, and each timeline
                // item inside an element gets its own lazy item.
                for (index in 0 until items.itemCount) {
                    val row = items[index] ?: continue
                    row.forEach { item ->
                        item { Text((item as? Article)?.title?.text ?: item.name, Modifier.fillMaxWidth().clickable { onNewsItemClick(item) }.padding(12.dp)) }
                    }
                }
            }
        }
    }
}
