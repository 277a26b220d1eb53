/*
 * Builds the flows an edition timeline screen reads, choosing its mode once at construction from
 * saved state. With no "topicsIds" entry, timeline items follow the current edition type stream,
 * with isOldEdition false. With one, the push payload is decoded and a fixed IdealAdState with
 * isOldEdition true is held instead. The preload row count and the received time feed both modes.
 * The advert list is requested only on first access, and the already-read set starts empty.
 */
package app.edition.ads

import app.advert.AdLoadingStartRowProvider
import app.advert.AdvertisementRefresher
import app.advert.DisplayFlowProvider
import advertisement.AdvertisementLoader
import ads.source.types.AdsSourceType
import display.keys.EditionsDisplayId
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvano.android.dmenunews.domain.notification.push.model.PushReceivedTopics
import app.dashboard.SpecialTabMarker
import app.dashboard.TimelineInviewTracker
import app.flow.toSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.push.PushJsonHolder
import app.coroutine3.LaRecommendSender
import timber.log.Timber
import app.timeline4.AlreadyReadNewsObserver
import app.timeline4.EditionStatusUpdater
import app.timeline4.EditionsStatusUseCase
import app.timeline4.TimelineCacheRefresher
import app.timeline4.TimelineDependencies

class EditionTimelineViewModel(
    streamEditionsTimelineUseCase: TimelineDependencies,
    streamAlreadyReadArticlesUseCase: AlreadyReadNewsObserver,
    val advertisementService: AdvertisementLoader,
    private val updateOpenedLatestEditionUseCase: EditionStatusUpdater,
    val timelineItemClickHandler: SpecialTabMarker,
    private val timelineItemInviewHandler: TimelineInviewTracker,
    private val clearTimelineCacheUseCase: TimelineCacheRefresher,
    private val clearAdvertisementCacheUseCase: AdvertisementRefresher,
    private val sendClickRecommendEventUseCase: LaRecommendSender,
    private val streamAdvertisementList: DisplayFlowProvider,
    parseTopicsIdsUseCase: PushJsonHolder,
    streamCurrentEditionTypeUseCase: EditionsStatusUseCase,
    getPreloadAdvertisementCountUseCase: AdLoadingStartRowProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A null from the provider becomes 0, so adsPreloadLines is never null in either branch.
     */
    private val preloadAdvertisementCount =
        getPreloadAdvertisementCountUseCase.getAdLoadingStartRow() ?: 0

    /**
     * Null when the screen was not opened from a push; this null check is what picks the timeline
     * mode below.
     */
    private val pushTopicsIds: String? = savedStateHandle.get<String?>("topicsIds")
    /**
     * Passed through as receivedDate as is, including null.
     */
    private val receivedTime: Long? = savedStateHandle.get<Long?>("receivedTime")
    /**
     * Decoding runs during construction, so the string must be valid JSON for PushReceivedTopics,
     * or the exception escapes the constructor.
     */
    private val parsedTopicsIds: PushReceivedTopics? = pushTopicsIds?.let {
        parseTopicsIdsUseCase.json.decodeFromString(PushReceivedTopics.serializer(), it)
    }

    /**
     * The lazy delegate delays observeDisplay to the first read, and every later read returns that
     * same flow.
     */
    val advertisementList by lazy { streamAdvertisementList.observeDisplay(EditionsDisplayId()) }

    /**
     * Receives the raw topics string, which is null on a normal entry.
     */
    val editionTimelineFlow = streamEditionsTimelineUseCase
        .observeEditions(pushTopicsIds)
        .toSharedFlow(viewModelScope)

    /**
     * The when is evaluated once, so later saved-state changes never switch between the stream and
     * the fixed state.
     */
    val timelineItems = run {
        when (pushTopicsIds == null) {
            // Eagerly starts collecting at once, and collectors see LoadingEdition until the first
            // edition type arrives.
            true -> streamCurrentEditionTypeUseCase()
                .map {
                    IdealAdState(
                        currentEditionType = it,
                        isOldEdition = false,
                        receivedDate = receivedTime,
                        adsPreloadLines = preloadAdvertisementCount
                    )
                }
                .stateIn(viewModelScope, SharingStarted.Eagerly, LoadingEdition())

            else -> {
                Timber.e("readyToLoadAds: Received from push notification")
                // Entry 4 is used when the push payload carries no edition type
                val type = parsedTopicsIds?.editionType ?: 4
                // The edition type is used as an index: editionType 2 picks entries[2], and a
                // missing value picks entries[4]; either must be below entries.size.
                val adsSourceType = AdsSourceType.entries[type]
                // Nothing writes to this flow afterwards, so the push state stays fixed for the
                // view model's life.
                MutableStateFlow(
                    IdealAdState(
                        currentEditionType = adsSourceType,
                        isOldEdition = true,
                        receivedDate = receivedTime,
                        adsPreloadLines = preloadAdvertisementCount
                    )
                )
            }
        }
    }

    /**
     * WhileSubscribed() with no timeout stops the upstream as soon as the last collector leaves
     * and restarts it on the next one.
     */
    val alreadyReadArticles = streamAlreadyReadArticlesUseCase.observeAlreadyReadNews()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = emptySet()
        )

    companion object
}
