/*
 * Holds the state of a search-result screen for one category. It reads the category id and keyword
 * title from the saved-state arguments, then derives three states from injected streams, all
 * shared in viewModelScope: whether that category is among the user's tabs, the category's
 * timeline, and the already-read articles. The stateIn-based states stop collecting their upstream
 * 5 seconds after the last subscriber leaves and resume on the next subscription.
 */
package app.news.ui

import advertisement.AdvertisementLoader
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.advert.AdLoadingStartRowProvider
import app.advert.AdsInfoProvider
import app.advert.AdvertisementRefresher
import app.advert.DisplayFlowProvider
import app.analytics.AppStartupReporter
import app.analytics.ScreenTracker
import app.coroutine3.LaRecommendSender
import app.dashboard.SpecialTabMarker
import app.dashboard.TimelineInviewTracker
import app.flow.toSharedFlow
import app.tabs2.CategoryId
import app.timeline4.AlreadyReadNewsObserver
import app.timeline4.SportsSubtabObserver
import app.usertab.AdCardLoader
import app.usertab.TimelineSyncTask
import app.usertab.UserTabFetcher
import app.usertab.UserTabHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SearchNewsResultViewModel(
    private val errorDialogHandler: ScreenTracker,
    private val userPropertyHandler: AppStartupReporter,
    private val addUserTabUseCase: AdCardLoader,
    private val checkAddedTabFlagUseCase: UserTabFetcher,
    private val deleteUserTabUseCase: TimelineSyncTask,
    streamUserTabUseCase: UserTabHolder,
    private val sendTimelineItemClickRecommendEventUseCase: LaRecommendSender,
    private val advertisementService: AdvertisementLoader,
    private val clearAdvertisementCacheUseCase: AdvertisementRefresher,
    private val getAdsInfoUseCase: AdsInfoProvider,
    getPreloadAdvertisementCountUseCase: AdLoadingStartRowProvider,
    val streamAdvertisementList: DisplayFlowProvider,
    stateHandle: SavedStateHandle,
    val timelineItemClickHandler: SpecialTabMarker,
    private val timelineItemInviewHandler: TimelineInviewTracker,
    streamAlreadyReadArticlesUseCase: AlreadyReadNewsObserver,
    streamTimelineUseCase: SportsSubtabObserver,
) : ViewModel() {
    /**
     * A null start row from the provider becomes 0.
     */
    val preloadAdvertisementCount = getPreloadAdvertisementCountUseCase.getAdLoadingStartRow() ?: 0

    /**
     * Must be present in the SavedStateHandle or requireNotNull throws IllegalArgumentException at
     * construction; it is declared above the flows because timelineState passes it eagerly when
     * built.
     */
    val categoryId = requireNotNull(stateHandle.get<String>("category_id"))

    val keywordTitle = requireNotNull(stateHandle.get<String>("keyword_title"))

    /**
     * The first stateIn caches the tab list starting empty, and the map turns it into a flag that
     * is true when any tab's id.id equals categoryId. For example, tabs with ids "a" and "b" and a
     * categoryId of "b" give true, while an empty list gives false, which is also the value before
     * any tabs arrive.
     */
    val showAdvertisementState = streamUserTabUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
        .map { tabs -> tabs.any { it.id.id == categoryId } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * The raw category string is wrapped in CategoryId before the stream is requested.
     */
    val timelineState = streamTimelineUseCase(CategoryId(categoryId))
        .toSharedFlow(viewModelScope)

    val alreadyReadArticlesState = streamAlreadyReadArticlesUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    companion object
}
