/*
 * Keeps the ranking timeline state for one genre. timelineState holds the category id being shown,
 * and items follows it by switching to the timeline stream of each new id. Day and period choices,
 * including this genre's daily deep links, all go through changeCategory. It records the day
 * index, publishes the id and marks when a daily or weekly ranking was last shown. refreshTimeline
 * clears the timeline cache when forced or stale, and the advertisement cache on foreground
 * refreshes. Daily and weekly are told apart by the id's prefix and suffix.
 */
package app.ranking.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import advertisement.AdvertisementLoader
import app.advert.AdLoadingStartRowProvider
import app.advert.AdvertisementRefresher
import app.advert.DisplayFlowProvider
import app.tabs2.CategoryId
import app.tabs2.CategoryIdFactory
import app.dashboard.SpecialTabMarker
import app.dashboard.TimelineInviewTracker
import app.coroutine3.LaRecommendSender
import app.timeline4.AlreadyReadNewsObserver
import app.timeline4.SportsSubtabObserver
import app.timeline4.CacheValidityChecker
import app.timeline4.RankingTabLoader
import app.timeline4.TimelineCacheRefresher
import app.usertab.RemoveUserTabUseCase
import app.usertab.UserTabFlowProvider
import app.usertab.TimestampSyncTask
import app.usertab.UserTabLoader
import app.dispatch7.ViewStateHolder
import app.navigation.ShowRankingTabDestination
import app.util.toStateFlow
import dagger.assisted.Assisted
import display.keys.CategoryDisplayId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RankingViewModel(
    getPreloadAdvertisementCountUseCase: AdLoadingStartRowProvider,
    @Assisted val genreId: String,
    streamTimelineUseCase: SportsSubtabObserver,
    streamAlreadyReadArticlesUseCase: AlreadyReadNewsObserver,
    clearTimelineCacheUseCase: TimelineCacheRefresher,
    isTimelineCacheValidUseCase: CacheValidityChecker,
    unMarkUserTabAddNoticeBannerUseCase: RemoveUserTabUseCase,
    setLastRankingTabShowedAtUseCase: UserTabLoader,
    setLastWeeklyRankingShowedAtUseCase: TimestampSyncTask,
    streamRankingBadgeStateUseCase: UserTabFlowProvider,
    deepLinkMainPendingFlow: ViewStateHolder,
    clearAdvertisementCacheUseCase: AdvertisementRefresher,
    advertisementService: AdvertisementLoader,
    streamAdvertisementList: DisplayFlowProvider,
    preloadRankingTimelineUseCase: RankingTabLoader,
    timelineItemClickHandler: SpecialTabMarker,
    timelineItemInviewHandler: TimelineInviewTracker,
    sendClickRecommendEventUseCase: LaRecommendSender,
) : ViewModel() {
    /** The shown day's index (days before today; 0 for today and the weekly ranking), as the screen's day picker shows it. */
    var lastSelectedIndex: Int = 0
        /**
         * Only changeCategory writes it, together with the id it belongs to.
         */
        private set
    private val streamTimelineUseCase: SportsSubtabObserver = streamTimelineUseCase
    private val streamAlreadyReadArticlesUseCase: AlreadyReadNewsObserver = streamAlreadyReadArticlesUseCase
    private val clearTimelineCacheUseCase: TimelineCacheRefresher = clearTimelineCacheUseCase
    private val isTimelineCacheValidUseCase: CacheValidityChecker = isTimelineCacheValidUseCase
    private val setLastRankingTabShowedAtUseCase: UserTabLoader = setLastRankingTabShowedAtUseCase
    private val setLastWeeklyRankingShowedAtUseCase: TimestampSyncTask = setLastWeeklyRankingShowedAtUseCase
    private val streamRankingBadgeStateUseCase: UserTabFlowProvider = streamRankingBadgeStateUseCase
    private val deepLinkMainPendingFlow: ViewStateHolder = deepLinkMainPendingFlow
    private val clearAdvertisementCacheUseCase: AdvertisementRefresher = clearAdvertisementCacheUseCase
    private val advertisementService: AdvertisementLoader = advertisementService
    private val streamAdvertisementList: DisplayFlowProvider = streamAdvertisementList
    private val preloadRankingTimelineUseCase: RankingTabLoader = preloadRankingTimelineUseCase
    val timelineItemClickHandler: SpecialTabMarker = timelineItemClickHandler
    val timelineItemInviewHandler: TimelineInviewTracker = timelineItemInviewHandler
    private val sendClickRecommendEventUseCase: LaRecommendSender = sendClickRecommendEventUseCase

    /**
     * Starts on the same id that selectPeriod uses for Daily; null stands for no category.
     */
    private val timelineState: MutableStateFlow<CategoryId?> =
        MutableStateFlow(CategoryIdFactory.rankingId(genreId, null))
    val timelineStateFlow: StateFlow<CategoryId?> = timelineState.asStateFlow()

    /**
     * flatMapLatest drops the previous id's stream as soon as a new id arrives, and a null id
     * yields an empty flow.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val items = timelineState.flatMapLatest { categoryId ->
        categoryId?.let { streamTimelineUseCase(it) } ?: emptyFlow()
    }.toStateFlow(viewModelScope)
    /**
     * Falls back to 0 when no start row is provided.
     */
    private val preloadAdvertisementCount = getPreloadAdvertisementCountUseCase.getAdLoadingStartRow()
            ?: 0

    init {
        // Records the first showing once, at creation, before any selection.
        viewModelScope.launch {
            timelineState.value?.let { categoryId -> updateLastShowedAt(categoryId) }
        }
        // A daily ranking link of this genre (dmenunews://ranking) selects its day, today when it names none; a link's
        // period is the screen's (RankingTabViewModel stores it, each genre follows).
        viewModelScope.launch {
            deepLinkMainPendingFlow.state.collect { destination ->
                if (destination is ShowRankingTabDestination && destination.genre == genreId && destination.period == PeriodType.Daily) {
                    selectRankingDay(destination.dateIndex, destination.date)
                }
            }
        }
    }

    companion object {
        /**
         * Any id beginning with ranking_v2_ and this genre matches, whether dated, default or
         * weekly.
         */
        private fun isRankingCategory(categoryId: CategoryId, genreId: String): Boolean {
            return categoryId.id.startsWith("ranking_v2_$genreId")
        }

        /**
         * Only an id that is a ranking of this genre and also ends in _weekly counts as weekly.
         */
        private fun isWeeklyRanking(categoryId: CategoryId, genreId: String): Boolean {
            return isRankingCategory(categoryId, genreId) && categoryId.id.endsWith("_weekly")
        }
    }

    /**
     * Chooses which last-shown time to store, weekly or ranking tab.
     */
    private suspend fun updateLastShowedAt(categoryId: CategoryId) {
        if (isWeeklyRanking(categoryId, genreId)) {
            setLastWeeklyRankingShowedAtUseCase()
        } else {
            setLastRankingTabShowedAtUseCase()
        }
    }

    /**
     * A null or non-ranking id selects neither period; otherwise Daily covers every non-weekly
     * ranking id, dated days included.
     */
    fun isPeriodSelected(selectedPeriod: PeriodType) : Boolean {
        val categoryId = timelineState.value
        if (categoryId == null || !isRankingCategory(categoryId, genreId)) {
            return false
        }

        return when (selectedPeriod) {
            PeriodType.Daily  -> isWeeklyRanking(categoryId, genreId).not()
            PeriodType.Weekly -> isWeeklyRanking(categoryId, genreId)
        }
    }

    suspend fun refreshTimeline(force: Boolean, background: Boolean) {
        // With no category there is nothing to refresh.
        val categoryId = timelineState.value ?: return
        withContext(Dispatchers.IO) {
            // The cache is checked and cleared on the IO dispatcher; a valid cache is only cleared
            // when force is set.
            if (force || !isTimelineCacheValidUseCase.isTabCacheValid(categoryId)) {
                clearTimelineCacheUseCase.refreshCaches(categoryId, false)
            }
            // Background refreshes keep the advertisement cache.
            if (!background) {
                clearAdvertisementCacheUseCase.refreshAdvertisement(CategoryDisplayId(categoryId.id))
            }
        }
    }

    fun selectRankingDay(index: Int, day: String) {
        // The day string goes into the id, and the index becomes lastSelectedIndex.
        changeCategory(CategoryIdFactory.rankingId(genreId, day), index)
    }

    fun selectPeriod(selectedPeriod: PeriodType) {
        val categoryId = timelineState.value
        // Returns when the current ranking id is already in the requested period. For example, a
        // dated daily id with Daily gives false == false and returns, so the chosen day stays; a
        // weekly id with Weekly gives true == true. A non-ranking id always switches.
        if (categoryId == null || (isRankingCategory(categoryId, genreId) && isWeeklyRanking(categoryId, genreId) == (selectedPeriod == PeriodType.Weekly))) {
            return
        }

        val nextCategoryId = when (selectedPeriod) {
            PeriodType.Daily  -> CategoryIdFactory.rankingId(genreId, null)
            PeriodType.Weekly -> CategoryIdFactory.rankingId(genreId, "weekly")
        }
        // Index 0 for both the default daily and the weekly ranking, matching lastSelectedIndex's
        // meaning.
        changeCategory(nextCategoryId, 0)
    }

    fun changeCategory(categoryId: CategoryId, index: Int) {
        // Skips only when both are unchanged; the same id with a different index still goes on.
        if (timelineState.value == categoryId && lastSelectedIndex == index) {
            return
        }
        // Set before the id is published, so anything reacting to the new id already reads the new
        // index.
        lastSelectedIndex = index

        // Passing through null makes collectors restart even when the category itself is unchanged.
        timelineState.value = null
        timelineState.value = categoryId
        // updateLastShowedAt suspends, so it runs in its own coroutine and changeCategory stays a
        // plain function.
        viewModelScope.launch { updateLastShowedAt(categoryId) }
    }
}
