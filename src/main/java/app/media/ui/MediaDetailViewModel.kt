/*
 * Holds the data for one media detail screen. The media id, title and image are read from saved
 * navigation state. The id drives a shared timeline stream and a flag telling whether a user tab
 * with the same id exists. The view model also keeps the user's already-read articles while they
 * are observed, and a preload count read once at construction. It also builds an optional
 * search-field advertisement when it is created.
 */
package app.media.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.advert.AdLoadingStartRowProvider
import app.advert.AdsInfoProvider
import advertisement.AdvertisementLoader
import app.advert.AdvertisementRefresher
import ads.source.types.AdvertisementTypeInfo
import ads.source.types.AlloxOverlay
import ads.source.types.Badge2
import ads.source.types.BadgeType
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
import display.keys.AdsType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MediaDetailViewModel(
    private val errorDialogHandler: ScreenTracker,
    private val userPropertyHandler: AppStartupReporter,
    val addUserTabUseCase: AdCardLoader,
    private val checkAddedTabFlagUseCase: UserTabFetcher,
    val deleteUserTabUseCase: TimelineSyncTask,
    streamUserTabUseCase: UserTabHolder,
    private val sendClickRecommendEventUseCase: LaRecommendSender,
    private val advertisementService: AdvertisementLoader,
    private val clearAdvertisementCacheUseCase: AdvertisementRefresher,
    getAdsInfoUseCase: AdsInfoProvider,
    getPreloadAdvertisementCountUseCase: AdLoadingStartRowProvider,
    private val streamAdvertisementList: DisplayFlowProvider,
    stateHandle: SavedStateHandle,
    val timelineItemClickHandler: SpecialTabMarker,
    private val timelineItemInviewHandler: TimelineInviewTracker,
    streamAlreadyReadArticlesUseCase: AlreadyReadNewsObserver,
    streamTimelineUseCase: SportsSubtabObserver
) : ViewModel() {
    val coroutineScope: CoroutineScope = GlobalScope

    /**
     * Falls back to zero when the provider returns null.
     */
    private val preloadAdvertisementCount: Int = getPreloadAdvertisementCountUseCase.getAdLoadingStartRow() ?: 0

    /**
     * requireNotNull makes construction fail with IllegalArgumentException when any of these three
     * keys is missing from the saved state.
     */
    val mediaId: String = requireNotNull(stateHandle.get<String>("media_id"))
    val mediaTitle: String = requireNotNull(stateHandle.get<String>("media_title"))
    val mediaImage: String = requireNotNull(stateHandle.get<String>("media_image"))

    /**
     * Resolves to the same instance as timelineItemClickHandler, evaluated on first read.
     */
    private val _startAddingTab by lazy { timelineItemClickHandler }

    // Whether this media is already registered as one of the user's tabs.
    val _updateMediaAlreadyRegistered = streamUserTabUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
        .map { userTabs -> userTabs.any { it.id.id == mediaId } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    private val _itemSendClickRecommend = MutableStateFlow<Boolean?>(null)
    private val _itemSendImpression = MutableStateFlow<Boolean?>(null)

    /**
     * The media id is used as the category id whose subtabs are observed.
     */
    val timelineFlow = streamTimelineUseCase.observeSubtabs(CategoryId(mediaId))
        .toSharedFlow(viewModelScope)
    /**
     * Empty until the stream emits; upstream collection stops five seconds after the last
     * subscriber leaves and resumes with the next one.
     */
    private val _alreadyReadArticles = streamAlreadyReadArticlesUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Search-list advertisement, or null when no ads info is available.
    val adsInfo = getAdsInfoUseCase(AdsType.SEARCH_FIELD).getOrNull()?.let {
                // A failed lookup also yields null, because getOrNull discards the error. The ad
                // fields map onto an overlay with no badge type and an "AD" label. A missing
                // layout type or layout id falls back to LIST_OVERLAY_1_1 and a fixed layout id,
                // and a null cacheId becomes empty.
                AlloxOverlay(
                    prId = it.adId,
                    title = it.title,
                    imageUrl = it.imageUrl,
                    badge = Badge2(BadgeType.NONE, null, "AD"),
                    url = it.actionUrl,
                    layoutType = it.layout ?: AdvertisementTypeInfo.LIST_OVERLAY_1_1,
                    layoutId = it.layoutId ?: "row_topics_ad_list_01_001",
                    cacheId = it.cacheId.orEmpty(),
                )
    }

    companion object
}
