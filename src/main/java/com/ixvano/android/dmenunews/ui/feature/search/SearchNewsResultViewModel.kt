package com.ixvano.android.dmenunews.ui.feature.search

import adservice.AdvertisementService
import advertisement.GetPreloadAdvertisementCountUseCase
import advertisement.StreamAdvertisementList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import argument.TimelineRequest
import article.StreamAlreadyReadArticlesUseCase
import article.StreamTimelineUseCase
import flowext.shareInScope
import handler.ErrorDialogHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import recommend.SendTimelineItemClickRecommendEventUseCase
import timeline.TimelineItemClickHandler
import timeline.TimelineItemInviewHandler
import usertab.AddUserTabUseCase
import usertab.DeleteUserTabUseCase
import usertab.StreamUserTabUseCase

class SearchNewsResultViewModel(
    streamUserTabUseCase: StreamUserTabUseCase,
    streamTimelineUseCase: StreamTimelineUseCase,
    streamAlreadyReadArticlesUseCase: StreamAlreadyReadArticlesUseCase,
    private val advertisementService: AdvertisementService,
    private val addUserTabUseCase: AddUserTabUseCase,
    private val deleteUserTabUseCase: DeleteUserTabUseCase,
    private val timelineItemClickHandler: TimelineItemClickHandler,
    private val timelineItemInviewHandler: TimelineItemInviewHandler,
    private val sendTimelineItemClickRecommendEventUseCase: SendTimelineItemClickRecommendEventUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val streamAdvertisementList: StreamAdvertisementList,
    getPreloadAdvertisementCountUseCase: GetPreloadAdvertisementCountUseCase,
    stateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A null count from the use case means no advertisements are preloaded.
     */
    val preloadAdvertisementCount = getPreloadAdvertisementCountUseCase() ?: 0

    /**
     * Both navigation arguments are required. A missing one throws IllegalArgumentException while
     * the ViewModel is being constructed.
     */
    private val categoryId = requireNotNull(stateHandle.get<String>("category_id"))

    private val keywordTitle = requireNotNull(stateHandle.get<String>("keyword_title"))

    /**
     * The pager is built on first access. It takes the preload count that was fixed when the
     * ViewModel was constructed.
     */
    val advertisementPager by lazy {
        AdvertisementPager(
            advertisementService = advertisementService,
            preloadAdvertisementCount = preloadAdvertisementCount,
        )
    }

    /**
     * True only when one of the user's tabs has this category id. It stays false while the tab
     * list is still the initial empty list.
     */
    val showAdvertisementState = streamUserTabUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
        .map { tabs -> tabs.any { it.category.id == categoryId } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    private val pendingState = MutableStateFlow<PendingState?>(null)

    /**
     * The timeline request is built from categoryId, so categoryId must stay declared above this
     * property.
     */
    val timelineState = streamTimelineUseCase(TimelineRequest(categoryId))
        .shareInScope(viewModelScope)

    val alreadyReadArticlesState = streamAlreadyReadArticlesUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    companion object
}
