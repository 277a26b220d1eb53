/*
 * Holds the state of the follow timeline screen: a paged list of articles for the followed
 * targets, the user's tabs, the ids of articles already read, an ad stream and a one-time banner
 * about an added tab. Two collectors started in init tie things together: when the number of tabs
 * changes the banner check runs, and when addTab publishes a new tab the category state in
 * timeline is rebuilt. Clicks pass through the shared click handler, and work that does I/O moves
 * to the IO dispatcher. The cache-clearing call leaves the timeline and ad data to be loaded fresh
 * by their own streams.
 */
package app.timeline2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import advertisement.AdvertisementLoader as AdvertisementService
import app.advert.AdvertisementRefresher as ClearAdvertisementCacheUseCase
import app.advert.AdLoadingStartRowProvider as GetPreloadAdvertisementCountUseCase
import app.advert.DisplayFlowProvider as StreamAdvertisementList
import app.category.GetTabSelectableCategoryGroupUseCase
import app.common.ErrorDialogHandler
import app.common.UserPropertyHandler
import display.keys.FollowDisplayId
import app.handler.TimelineItemClickHandler
import app.handler.TimelineItemInviewHandler
import app.click.handleItemClick
import app.tabs2.TabId
import app.tabs2.CategoryId
import ads.source.types.TimelineItem
import ads.source.types.Advertisement
import app.ranking.UserTab
import app.recommend.SendClickRecommendEventUseCase
import app.tabs.TabCategory as SelectableCategory
import app.timeline.ClearTimelineCacheUseCase
import app.timeline.IsTimelineCacheValidUseCase
import app.timeline.StreamAlreadyReadArticlesUseCase
import app.timeline.StreamFollowTimelineUseCase
import app.usertab.AddUserTabUseCase
import app.usertab.CheckAddedTabFlagUseCase
import app.usertab.GetShowFollowTabFlagUseCase
import app.usertab.MarkUserTabAsVisitedUseCase
import app.usertab.SetShowFollowTabFlagUseCase
import app.usertab.StreamUserTabUseCase
import app.usertab.UnMarkUserTabAddNoticeBannerUseCase
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName as AnalyticsParameter
import com.ixvano.android.dmenunews.analytics.parameter.FollowArticleListSet
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListFollowSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class FollowTimelineViewModel(
    getTabSelectableCategoryGroupUseCase: GetTabSelectableCategoryGroupUseCase,
    addUserTabUseCase: AddUserTabUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    streamFollowTimelineUseCase: StreamFollowTimelineUseCase,
    streamAlreadyReadArticlesUseCase: StreamAlreadyReadArticlesUseCase,
    advertisementService: AdvertisementService,
    timelineItemClickHandler: TimelineItemClickHandler,
    timelineItemInviewHandler: TimelineItemInviewHandler,
    sendClickRecommendEventUseCase: SendClickRecommendEventUseCase,
    errorDialogHandler: ErrorDialogHandler,
    userPropertyHandler: UserPropertyHandler,
    streamAdvertisementList: StreamAdvertisementList,
    isTimelineCacheValidUseCase: IsTimelineCacheValidUseCase,
    clearTimelineCacheUseCase: ClearTimelineCacheUseCase,
    clearAdvertisementCacheUseCase: ClearAdvertisementCacheUseCase,
    getPreloadAdvertisementCountUseCase: GetPreloadAdvertisementCountUseCase,
    checkAddedTabFlagUseCase: CheckAddedTabFlagUseCase,
    getShowFollowTabFlagUseCase: GetShowFollowTabFlagUseCase,
    setShowFollowTabFlagUseCase: SetShowFollowTabFlagUseCase,
    unMarkUserTabAddNoticeBannerUseCase: UnMarkUserTabAddNoticeBannerUseCase,
    markUserTabAsVisitedUseCase: MarkUserTabAsVisitedUseCase
) : ViewModel() {
    private val getTabSelectableCategoryGroupUseCase = getTabSelectableCategoryGroupUseCase
    private val addUserTabUseCase = addUserTabUseCase
    private val advertisementService = advertisementService
    private val timelineItemClickHandler = timelineItemClickHandler
    private val timelineItemInviewHandler = timelineItemInviewHandler
    private val sendClickRecommendEventUseCase = sendClickRecommendEventUseCase
    private val errorDialogHandler = errorDialogHandler
    private val userPropertyHandler = userPropertyHandler
    private val streamAdvertisementList = streamAdvertisementList
    private val isTimelineCacheValidUseCase = isTimelineCacheValidUseCase
    private val clearTimelineCacheUseCase = clearTimelineCacheUseCase
    private val clearAdvertisementCacheUseCase = clearAdvertisementCacheUseCase
    private val checkAddedTabFlagUseCase = checkAddedTabFlagUseCase
    private val getShowFollowTabFlagUseCase = getShowFollowTabFlagUseCase
    private val setShowFollowTabFlagUseCase = setShowFollowTabFlagUseCase
    private val unMarkUserTabAddNoticeBannerUseCase = unMarkUserTabAddNoticeBannerUseCase
    private val markUserTabAsVisitedUseCase = markUserTabAsVisitedUseCase
    /**
     * The init collector keeps this subscribed for the ViewModel's whole life, so the five-second
     * stop timeout only counts once the ViewModel scope ends.
     */
    val allUserTabs = streamUserTabUseCase().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    /**
     * Read once at construction; a null from the provider becomes 0.
     */
    val advertisementPreloadCount: Int = getPreloadAdvertisementCountUseCase.getAdLoadingStartRow() ?: 0
    private val addedUserTab = MutableStateFlow<UserTab?>(null)
    /**
     * Typed as Any and holds either StateUninitialized or a StateLoaded; observers must check
     * which one they got.
     */
    private val timelineState = MutableStateFlow<Any>(StateUninitialized)
    val timeline: StateFlow<Any> = timelineState
    /**
     * Lazy, so the ad stream for the follow display is only set up when something first reads it.
     */
    val advertisementList by lazy { streamAdvertisementList.observeDisplay(FollowDisplayId()) }

    /**
     * Only the list of target ids is compared, so changes to other fields of a target don't
     * restart paging. When the ids do change, flatMapLatest drops the old paged stream, and
     * cachedIn shares the current one across collectors and configuration changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val timelineItems = streamFollowTimelineUseCase.followTargets()
        .map { targets -> targets.map { it.id } }
        .distinctUntilChanged()
        .flatMapLatest { streamFollowTimelineUseCase(it) }
        .cachedIn(viewModelScope)
    val alreadyReadArticleIds = streamAlreadyReadArticlesUseCase().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    val loadAdsErrorDialog = MutableStateFlow<Throwable?>(null)
    private val userTabAddedBannerVisibility = MutableStateFlow(false)
    val isUserTabAddedBannerVisible: StateFlow<Boolean> = userTabAddedBannerVisibility.asStateFlow()

    init {
        // The first emission is the initial empty list (size 0), so the banner check runs once at
        // start-up and again every time the tab count changes, for example from 3 to 4.
        allUserTabs.map { it.size }
            .distinctUntilChanged()
            .onEach { showFollowTabNotice() }
            .launchIn(viewModelScope)
        // The initial null also triggers a refresh, so timeline leaves StateUninitialized without
        // any caller. A tab equal to the current value is not emitted again, so adding the same
        // tab twice refreshes only once.
        addedUserTab.onEach { refreshFollowTimeline() }
            .launchIn(viewModelScope)
    }

    // Shows the banner only once; an unreadable flag counts as already shown.
    suspend fun showFollowTabNotice() {
        // The flag is stored before the method returns, so later calls, such as those after
        // further tab-count changes, leave the banner hidden.
        val isAlreadyShown = getShowFollowTabFlagUseCase().getOrNull() ?: true
        if (isAlreadyShown) {
            return
        }
        userTabAddedBannerVisibility.value = true
        setShowFollowTabFlagUseCase().onFailure { Timber.e(it) }
    }

    /**
     * Hides the banner and stores the same flag that showFollowTabNotice reads; a failed write is
     * only logged, so the banner can show again on a later check.
     */
    suspend fun dismissFollowTabNotice() {
        userTabAddedBannerVisibility.value = false
        setShowFollowTabFlagUseCase().onFailure { Timber.e(it) }
    }

    suspend fun clearTimelineAndAdCaches() {
        clearTimelineCacheUseCase.refreshCaches(CategoryId.FOLLOW, false)
        clearAdvertisementCacheUseCase.refreshAdvertisement(FollowDisplayId())
    }

    /**
     * With a null parameter set, FollowArticleListSet is used. The recommend event is sent without
     * waiting, on IO, and is cancelled if the ViewModel is cleared.
     */
    fun onTimelineItemClick(context: Context, item: TimelineItem, analyticsParamSet: HomeArticleListFollowSet?) {
        val analyticsParameter: AnalyticsParameter = analyticsParamSet ?: FollowArticleListSet
        handleItemClick(timelineItemClickHandler, context, FollowDisplayId(), item, analyticsParameter, null)
        viewModelScope.launch(Dispatchers.IO) {
            sendClickRecommendEventUseCase.sendRecommend(item)
        }
    }

    /**
     * The tab's id comes from the category id value. Setting addedUserTab happens only after the
     * insert call returns, and through the init collector it starts refreshFollowTimeline.
     */
    suspend fun addUserTab(category: SelectableCategory) {
        val userTab = UserTab(TabId(category.id.value), category.title, true, true, false, true)
        withContext(Dispatchers.IO) {
            addUserTabUseCase(userTab, 1)
            addedUserTab.value = userTab
        }
    }

    suspend fun refreshFollowTimeline() {
        // Resetting first lets observers show a loading state while the categories are fetched.
        timelineState.value = StateUninitialized
        val loaded = withContext(Dispatchers.IO) {
            StateLoaded(getTabSelectableCategoryGroupUseCase.fetchTabCategories())
        }
        // The added tab is attached before the state is published, so observers get the categories
        // and the tab in one emission.
        loaded.addedUserTab = addedUserTab.value
        timelineState.value = loaded
    }

    /**
     * Unlike onTimelineItemClick, this always uses FollowArticleListSet and sends no recommend
     * event.
     */
    fun onAdvertisementClick(context: Context, item: TimelineItem) {
        // The ad item opens by its action through the timeline's click handler (the ad service has no click member).
        viewModelScope.launch {
            handleItemClick(timelineItemClickHandler, context, FollowDisplayId(), item, FollowArticleListSet, null)
        }
    }
}
