/*
 * Builds the news search screen on KeywordSearchLayout, which gets the title, the back action, the
 * nested results flow, a search callback, a footer builder and a result handler. The footer
 * follows the collected SearchNewsUiState: a Loaded state lists its groups in order, each History
 * or Popular group under its own heading, an Error state shows a retry row, and any other state
 * shows a loading row.
 */
package com.ixvano.android.dmenunews.ui.feature.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import app.analytics2.AnalyticsService
import app.keyword.ui.KeywordSearchLayout
import app.news.ui.Loaded
import app.news.ui.SearchKeywordsGroup
import app.settings4.SettingsObserver
import app.tabs2.CategoryId
import content.model.KeywordResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import state.SearchNewsUiState

/**
 * ニュース検索画面: a word field whose search hands the word to [onSearchClick] and lists the paged keyword search
 * [results]; below them the search history (tap: searched again, 削除: [onDeleteHistory]) and the pickup keywords of
 * [state], or a retry row when loading them failed. A tapped history entry, pickup keyword or result goes to
 * [onResultClick] with its category and the word.
 */
@Composable
internal fun SearchScreen(
    state: StateFlow<SearchNewsUiState>,
    results: Flow<Flow<PagingData<KeywordResult>>>,
    onSearchClick: (String) -> Unit,
    onBackClick: () -> Unit,
    onResultClick: (CategoryId, String) -> Unit,
    onDeleteHistory: (String) -> Unit,
    onRetry: () -> Unit,
    analyticsService: AnalyticsService,
    settingsObserver: SettingsObserver,
) {
    val uiState by state.collectAsState()
    // lastWord holds the last word submitted through the layout's search callback. It uses
    // remember, not rememberSaveable, so it starts empty again when the activity is recreated.
    var lastWord by remember { mutableStateOf("") }
    // The search callback stores the word before forwarding it, so a later result tap can carry
    // the word that produced the results. A result tap sends the result's id as a CategoryId with
    // lastWord, or with the result's own title while no word has been searched.
    KeywordSearchLayout("ニュース検索", onBackClick, results, { lastWord = it; onSearchClick(it) }, analyticsService,
        settingsObserver,
        footer = {
            when (val current = uiState) {
                is Loaded -> current.list.forEach { group ->
                    when (group) {
                        is SearchKeywordsGroup.History -> {
                            item { Text("検索履歴", Modifier.padding(12.dp)) }
                            group.histories.forEach { history ->
                                item {
                                    Row(Modifier.fillMaxWidth()) {
                                        // A history tap reuses both the entry's stored category id
                                        // and its word.
                                        Text(history.word, Modifier.weight(1f)
                                            .clickable { onResultClick(history.categoryId, history.word) }.padding(12.dp))
                                        // The delete button passes only the history's word, not
                                        // its category id.
                                        TextButton(onClick = { onDeleteHistory(history.word) }) { Text("削除") }
                                    }
                                }
                            }
                        }
                        is SearchKeywordsGroup.Popular -> {
                            item { Text("注目のキーワード", Modifier.padding(12.dp)) }
                            group.keywords.forEach { keyword ->
                                item {
                                    // A pickup keyword's id string is wrapped in a CategoryId, and
                                    // its title is sent as the word.
                                    Text(keyword.title, Modifier.fillMaxWidth()
                                        .clickable { onResultClick(CategoryId(keyword.id.id), keyword.title) }.padding(12.dp))
                                }
                            }
                        }
                    }
                }
                is app.news.ui.Error -> item {
                    // The whole error row is clickable and only calls onRetry; the footer changes
                    // when the state flow next emits.
                    Text("読み込みに失敗しました（タップで再読み込み）", Modifier.fillMaxWidth().clickable { onRetry() }.padding(12.dp))
                }
                else -> item { Text("読み込み中", Modifier.padding(12.dp)) }
            }
        },
        onResult = { onResultClick(CategoryId(it.id.id), lastWord.ifEmpty { it.title }) })
}
