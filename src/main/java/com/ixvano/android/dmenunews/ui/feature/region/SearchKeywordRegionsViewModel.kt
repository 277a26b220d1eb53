/*
 * Holds the state for a region keyword search. The user's tabs are cached while they are observed.
 * Each keyword string is turned into a search use case flow, only the latest one is kept, and the
 * results are shared in viewModelScope through shareInScope. The selected keyword starts as null.
 */
package com.ixvano.android.dmenunews.ui.feature.region

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flowext.shareInScope
import handler.ErrorDialogHandler
import handler.UserPropertyHandler
import keywords.SearchRegionKeywordsOnlyUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import usertab.AddUserTabUseCase
import usertab.DeleteUserTabUseCase
import usertab.StreamUserTabUseCase

class SearchKeywordRegionsViewModel(
    private val searchRegionKeywordsOnlyUseCase: SearchRegionKeywordsOnlyUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    private val addUserTabUseCase: AddUserTabUseCase,
    private val deleteUserTabUseCase: DeleteUserTabUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler
) : ViewModel() {
    val userTabsState = streamUserTabUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    /**
     * There is no replay or buffer here, so a keyword emitted while nothing collects this flow is
     * dropped.
     */
    private val keywordSearchEvents = MutableSharedFlow<String>()
    /**
     * A new keyword cancels collection of the previous keyword's search flow, so only results for
     * the newest keyword reach subscribers.
     */
    val keywordsState = keywordSearchEvents
        .flatMapLatest { searchRegionKeywordsOnlyUseCase(it) }
        .shareInScope(viewModelScope)
    private val selectedKeywordState = MutableStateFlow<RegionKeywordsModel?>(null)
}
