/*
 * Drives media search through two paths. Typed keywords feed a cached paging stream of
 * suggestions. Submitted searches feed a result flow that is combined with the user's tab list
 * into SearchMediaUiState. A startup coroutine launches from init after all flows exist.
 */
package com.ixvano.android.dmenunews.ui.feature.media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import category.GetTabSelectableCategoryGroupUseCase

import combiner.PairCombiner

import handler.ErrorDialogHandler
import handler.UserPropertyHandler

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import media.SearchMediaLatestTransform
import media.SearchMediaStartup
import media.SearchMediaUiState

import result.MediaSearchResult

import search.SearchMediaKeywordsOnlyUseCase

import usecase.AddUserTabUseCase
import usecase.DeleteUserTabUseCase
import usecase.StreamUserTabUseCase

class SearchMediaViewModel(
    private val getTabSelectableCategoryGroupUseCase: GetTabSelectableCategoryGroupUseCase,
    private val searchMediaKeywordsOnlyUseCase: SearchMediaKeywordsOnlyUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    private val addUserTabUseCase: AddUserTabUseCase,
    private val deleteUserTabUseCase: DeleteUserTabUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler
) : ViewModel() {

    /**
     * searchResults collects this eagerly, so it stays subscribed while viewModelScope is active.
     */
    val userTabs =
        streamUserTabUseCase().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    /**
     * transformLatest drops an unfinished suggestion load when a newer keyword arrives.
     */
    private val keywordQueries = MutableSharedFlow<String>()

    /**
     * cachedIn keeps loaded suggestion pages in viewModelScope, so collecting again after a
     * configuration change reuses them.
     */
    val keywordSuggestions =
        keywordQueries.transformLatest(
            SearchMediaLatestTransform(null, this, 0)
        ).cachedIn(viewModelScope)

    private val searchSubmissions = MutableSharedFlow<String>()

    private val selectedKeyword = MutableStateFlow<String?>(null)

    /**
     * The inner flow starts as a success holding three empty lists. combine waits for one value
     * from each source, so it can emit as soon as userTabs has its initial empty list.
     * PairCombiner is the transform applied to each pair.
     */
    val searchResults =
        combine(
            searchSubmissions.transformLatest(
                SearchMediaLatestTransform(null, this, 1)
            ).stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                Result.success(
                    MediaSearchResult(
                        emptyList(),
                        emptyList(),
                        emptyList()
                    )
                )
            ),
            userTabs,
            PairCombiner(10, null)
        ).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            SearchMediaUiState.Initial
        )

    init {
        viewModelScope.launch(block = SearchMediaStartup(this, null))
    }
}
