/*
 * Provides the state for a news search screen. A history state starting at Empty is filled by
 * collectSearchKeywords, which is launched at creation. A history list stream is restarted on each
 * history event. saveSearchHistory stores a keyword under a TimelineRequest and opens the error
 * dialog when saving fails.
 */
package com.ixvano.android.dmenunews.ui.feature.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import argument.TimelineRequest
import flowext.shareInScope
import handler.ErrorDialogHandler
import historymodel.SearchNewsHistoryParam
import keywords.SearchKeywordsUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import searchhistory.DeleteSearchNewsHistoryUseCase
import searchhistory.SaveSearchNewsHistoryUseCase
import searchhistory.StreamSearchNewsHistoryUseCase
import searchui.SearchHistoryState

class SearchNewsViewModel(
    private val streamSearchNewsHistoryUseCase: StreamSearchNewsHistoryUseCase,
    private val saveSearchNewsHistoryUseCase: SaveSearchNewsHistoryUseCase,
    private val deleteSearchNewsHistoryUseCase: DeleteSearchNewsHistoryUseCase,
    private val searchKeywordsUseCase: SearchKeywordsUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
) : ViewModel() {
    private val searchHistoryState = MutableStateFlow<SearchHistoryState>(SearchHistoryState.Empty)

    val searchHistory: MutableStateFlow<SearchHistoryState> = searchHistoryState

    /**
     * This flow has no replay, so only events emitted while searchHistoryList has an active
     * collection restart the stream.
     */
    private val searchHistoryEvents = MutableSharedFlow<SearchNewsHistoryParam>()

    /**
     * The emitted param itself is ignored. Each event re-invokes the stream use case with no
     * arguments and cancels the prior collection.
     */
    val searchHistoryList = searchHistoryEvents
        .flatMapLatest { streamSearchNewsHistoryUseCase() }
        .shareInScope(viewModelScope)

    init {
        launchSearchKeywordsCollection()
    }

    /**
     * This runs in the caller's coroutine. On failure, the Result from the save use case triggers
     * errorDialogHandler.show(null). On success, nothing else happens.
     */
    suspend fun saveSearchHistory(
        timelineRequest: TimelineRequest,
        keyword: String
    ) {
        saveSearchNewsHistoryUseCase(
            SearchNewsHistoryParam(
                searchId = timelineRequest,
                keyword = keyword,
            )
        ).onFailure {
            errorDialogHandler.show(null)
        }
    }

    /**
     * This is called only from init, so the keyword collection starts once per ViewModel and ends
     * when viewModelScope is cancelled.
     */
    private fun launchSearchKeywordsCollection() {
        viewModelScope.launch {
            searchHistoryState.collectSearchKeywords(
                searchKeywordsUseCase = searchKeywordsUseCase
            )
        }
    }
}
