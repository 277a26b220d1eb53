package app.keyword.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.analytics2.AnalyticsService
import app.settings4.SettingsObserver
import app.theme.AppTheme
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordSearch
import com.ixvano.android.dmenunews.ui.feature.keyword.SearchKeywordActivity
import androidx.paging.PagingData
import content.model.Keyword2
import content.model.KeywordResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/**
 * フリーワード検索画面: a keyword field; each search sends the word to the view model's keyword events and the
 * latest paged result lists its keywords' titles, marked when a user tab holds them; a tapped one is added as a tab
 * (or removed when added).
 */
@Composable
fun SearchKeywordScreen(
    activity: SearchKeywordActivity,
    viewModel: SearchKeywordViewModel,
    eventLogger: AnalyticsService,
    configurationRepository: SettingsObserver,
) {
    val userTabs by viewModel.userTabs.collectAsState()
    val isAdded: (Keyword2) -> Boolean = { keyword -> userTabs.any { it.id.id == keyword.id.id } }
    KeywordSearchLayout("キーワード検索", { activity.finish() }, viewModel.uiState, { viewModel.keywordEvents.emit(it) },
        eventLogger, configurationRepository, onResult = { keyword ->
            activity.lifecycleScope.launch {
                toggleKeywordTab(viewModel.addUserTabUseCase, viewModel.deleteUserTabUseCase, viewModel.checkAddedTabFlagUseCase,
                    viewModel.errorDialogHandler, SettingTabKeywordSearch, isAdded(keyword), keyword) {}
            }
        }, isAdded = isAdded)
}

/**
 * The keyword screens' plain layout: back and title, a keyword field whose search (button or keyboard action) hands
 * the word to [onSearch], and the keywords' titles of the latest paged result in [results] (a tapped one goes to
 * [onResult]), then [footer]'s rows.
 */
@Composable
internal fun KeywordSearchLayout(
    title: String,
    onBack: () -> Unit,
    results: Flow<Flow<PagingData<KeywordResult>>>,
    onSearch: suspend (String) -> Unit,
    eventLogger: AnalyticsService,
    configurationRepository: SettingsObserver,
    footer: LazyListScope.() -> Unit = {},
    onResult: (Keyword2) -> Unit = {},
    isAdded: (Keyword2) -> Boolean = { false },
) {
    AppTheme(fontSize = configurationRepository.observeSettings(), analyticsService = eventLogger) {
        val scope = rememberCoroutineScope()
        var word by remember { mutableStateOf("") }
        // Null until the first search hands a result on: only then is a load a search's.
        val latest by results.collectAsState(null)
        val items = (latest ?: emptyFlow()).collectAsLazyPagingItems()
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.padding(8.dp)) {
                TextButton(onClick = onBack) { Text("戻る") }
                Text(title, Modifier.padding(12.dp))
            }
            Row(Modifier.padding(8.dp)) {
                // The keyboard's search action searches as the button does (the tree's field: ImeActions).
                TextField(value = word, onValueChange = { word = it }, modifier = Modifier.weight(1f), singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { scope.launch { onSearch(word) } }))
                Button(onClick = { scope.launch { onSearch(word) } }) { Text("検索") }
            }
            when (items.loadState.refresh) {
                is LoadState.Loading -> if (latest != null) Text("読み込み中", Modifier.padding(8.dp))
                is LoadState.Error -> Text("エラーが発生しました", Modifier.padding(8.dp))
                else -> {}
            }
            LazyColumn {
                for (index in 0 until items.itemCount) {
                    val result = items[index] ?: continue
                    result.contents.forEach { keyword ->
                        item {
                            Row(Modifier.fillMaxWidth().clickable { onResult(keyword) }.padding(12.dp)) {
                                Text(keyword.title, Modifier.weight(1f))
                                if (isAdded(keyword)) Text("追加済み")
                            }
                        }
                    }
                }
                footer()
            }
        }
    }
}
