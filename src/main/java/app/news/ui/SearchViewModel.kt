/*
 * Drives the search screen: reload combines the search history stream with the popular keyword
 * stream into keyword groups, publishing Loaded or, on failure, Error. Reload runs from init and
 * again when a history query is tapped during Error. Tapped queries flow through _events into
 * stateFlow's keyword searches. Save and delete failures go to errorDialogHandler.
 */
package app.news.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ScreenTracker
import com.ixvano.android.dmenunews.analytics.parameter.SearchNewsTop
import app.tabs2.CategoryId
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import app.flow3.SearchKeywordsUseCase
import state.SearchNewsUiState
import app.search.SearchNewsHistory
import app.flow.toSharedFlow
import app.repository.DeleteSearchNewsHistoryUseCase
import app.repository.SaveSearchNewsHistoryUseCase
import app.repository.StreamSearchNewsHistoryUseCase

@HiltViewModel
internal class SearchViewModel @Inject constructor(
    private val streamSearchNewsHistoryUseCase: StreamSearchNewsHistoryUseCase,
    private val saveSearchNewsHistoryUseCase: SaveSearchNewsHistoryUseCase,
    private val deleteSearchNewsHistoryUseCase: DeleteSearchNewsHistoryUseCase,
    private val searchKeywordsUseCase: SearchKeywordsUseCase,
    private val errorDialogHandler: ScreenTracker,
) : ViewModel() {

    /**
     * Written only by reload's collector, so it stays loading until the first combined value or
     * failure arrives.
     */
    private val _state = MutableStateFlow<SearchNewsUiState>(LoadingState.INSTANCE)
    val state: StateFlow<SearchNewsUiState> = _state

    /**
     * Default settings give no replay, so a query emitted while nothing collects it is dropped.
     */
    private val _events = MutableSharedFlow<String>()
    /**
     * Each query becomes the paged keyword search over all types (a newer query replaces the
     * older); the result is shared within viewModelScope.
     */
    val stateFlow = _events.mapLatest { searchKeywordsUseCase(it) }.toSharedFlow(viewModelScope)

    init {
        // Starts loading as soon as the view model is created, without waiting for the screen.
        reload()
    }

    /**
     * Suspends so the caller can wait for the save; a failed result is reported with SearchNewsTop
     * and a null argument.
     */
    suspend fun saveSearchHistory(categoryId: CategoryId, word: String) {
        saveSearchNewsHistoryUseCase.saveHistory(SearchNewsHistory(categoryId, word)).onFailure {
            errorDialogHandler.updateScreen(SearchNewsTop, null)
        }
    }

    /**
     * Unlike saving, deletion runs on viewModelScope without the caller waiting; failures are
     * reported the same way.
     */
    fun deleteSearchHistory(word: String) {
        viewModelScope.launch {
            deleteSearchNewsHistoryUseCase.deleteKeyword(word).onFailure {
                errorDialogHandler.updateScreen(SearchNewsTop, null)
            }
        }
    }

    fun onTapSearchHistoryQuery(search: String) {
        viewModelScope.launch {
            // Retry loading before emitting the query when the screen is in the error state
            if (_state.value is Error) {
                // reload launches its own coroutine and returns at once, so the query is emitted
                // without waiting for loading.
                reload()
            }
            _events.emit(search)
        }
    }

    fun reload() {
        viewModelScope.launch {
            // combine emits once both streams have a value, then on every change; any upstream
            // failure becomes Error.
            streamSearchNewsHistoryUseCase().combine(searchKeywordsUseCase()) { searchHistory, searchKeywords ->
                buildList {
                    if (searchHistory.isNotEmpty()) {
                        add(SearchKeywordsGroup.History(searchHistory))
                    }
                    // Always added, even for empty keywords, so a Loaded list is never empty.
                    add(SearchKeywordsGroup.Popular(searchKeywords))
                }
            }
                .catch { _state.value = Error(it) }
                .collect { _state.value = Loaded(it) }
        }
    }
}
