/*
 * Supplies the timeline tab's data streams, all tied to a category id read from saved state at
 * construction. The paging timeline, advertisement flow, event flow and display keys are created
 * lazily on first value access. displayItemsFlow maps advertisementFlow, so reading it creates
 * both. The already-read list is shared as a state flow that starts empty.
 */
package timeline

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.advert.AdLoadingStartRowProvider as GetPreloadAdvertisementCountUseCase
import app.advert.AdvertisementRefresher as ClearAdvertisementCacheUseCase
import app.advert.DisplayFlowProvider as StreamAdvertisementListUseCase
import app.tabs2.CategoryId
import display.keys.CategoryDisplayId
import feed.ClearTimelineCacheUseCase
import feed.StreamAlreadyReadArticlesUseCase
import feed.StreamTimelineUseCase
import handler.TimelineItemClickHandler
import handler.TimelineItemInviewHandler
import advertisement.AdvertisementLoader as AdvertisementService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import recommend.SendClickRecommendEventUseCase

/**
 * Construction throws IllegalArgumentException when saved state holds no string under
 * KEY_CATEGORY_ID, because requireNotNull rejects null.
 */
class TimelineViewModel(
    getPreloadAdvertisementCountUseCase: GetPreloadAdvertisementCountUseCase,
    streamAlreadyReadArticlesUseCase: StreamAlreadyReadArticlesUseCase,
    val savedStateHandle: SavedStateHandle,
    val streamTimelineUseCase: StreamTimelineUseCase,
    val clearTimelineCacheUseCase: ClearTimelineCacheUseCase,
    val clearAdvertisementCacheUseCase: ClearAdvertisementCacheUseCase,
    val streamAdvertisementList: StreamAdvertisementListUseCase,
    val advertisementService: AdvertisementService,
    val timelineItemClickHandler: TimelineItemClickHandler,
    val timelineItemInviewHandler: TimelineItemInviewHandler,
    val sendClickRecommendEventUseCase: SendClickRecommendEventUseCase,
) : ViewModel() {
    /** The category of this timeline tab, from the key the tab's navigation sets. */
    val categoryId: CategoryId = CategoryId(requireNotNull(savedStateHandle.get<String>(KEY_CATEGORY_ID)))

    /**
     * cachedIn keeps the paged data in viewModelScope, so collectors share one load until the
     * ViewModel is cleared.
     */
    val timelineFlow = lazy { streamTimelineUseCase(categoryId).cachedIn(viewModelScope) }
    // The advertisement views cached for this tab's display slot.
    val advertisementFlow = lazy { streamAdvertisementList.observeDisplay(CategoryDisplayId(categoryId.id)) }
    /**
     * No replay or buffer is configured. An emit with no collector is dropped, and an emit with
     * collectors waits until each one receives it.
     */
    val eventFlow = lazy { MutableSharedFlow<Any>() }
    /**
     * WhileSubscribed() stops the upstream when the last collector leaves and restarts it for the
     * next collector. value keeps the last list between subscriptions.
     */
    val alreadyReadArticles = streamAlreadyReadArticlesUseCase.invoke().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        emptyList(),
    )
    // The cache keys of the advertisements shown in this tab.
    val displayItemsFlow = lazy { advertisementFlow.value.map { it.keys } }

    // Missing count falls back to no preloaded advertisements
    val preloadAdvertisementCount: Int = getPreloadAdvertisementCountUseCase.getAdLoadingStartRow() ?: 0

    companion object {
        const val KEY_CATEGORY_ID = "category_id"
    }
}
