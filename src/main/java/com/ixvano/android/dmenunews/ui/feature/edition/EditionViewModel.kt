/*
 * Builds the edition timeline screen state from injected use cases and from values passed in
 * through SavedStateHandle. When a push-notification topic list is present, it is handed to the
 * paged timeline and the edition state is fixed from the parsed payload; otherwise the edition
 * state follows the stream of the current edition type. Property initializers run in declaration
 * order, so topicsIds, receivedTime and preloadAdvertisementCount must stay above timeline and
 * editionState, which read them.
 */
package com.ixvano.android.dmenunews.ui.feature.edition

import advertisement.ClearAdvertisementCacheUseCase
import advertisement.GetPreloadAdvertisementCountUseCase
import advertisement.StreamAdvertisementList
import advertising.AdvertisementService
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.ixvano.android.dmenunews.domain.notification.push.model.PushReceivedTopics
import editionmodel.EditionType
import editionstate.EditionState
import editionstate.InitialEditionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import recommend.SendTimelineItemClickRecommendEventUseCase
import timber.log.Timber
import timeline.ClearTimelineCacheUseCase
import timeline.StreamAlreadyReadArticlesUseCase
import timeline.StreamCurrentEditionTypeUseCase
import timeline.StreamEditionsTimelineUseCase
import timeline.UpdateOpenedLatestEditionUseCase
import timelineitem.TimelineItemClickHandler
import timelineitem.TimelineItemInviewHandler
import topics.ParseTopicsIdsUseCase

/**
 * エディションタイムライン
 */
class EditionViewModel(
    streamEditionsTimelineUseCase: StreamEditionsTimelineUseCase,
    streamAlreadyReadArticlesUseCase: StreamAlreadyReadArticlesUseCase,
    private val advertisementService: AdvertisementService,
    private val updateOpenedLatestEditionUseCase: UpdateOpenedLatestEditionUseCase,
    private val timelineItemClickHandler: TimelineItemClickHandler,
    private val timelineItemInviewHandler: TimelineItemInviewHandler,
    private val clearTimelineCacheUseCase: ClearTimelineCacheUseCase,
    private val clearAdvertisementCacheUseCase: ClearAdvertisementCacheUseCase,
    private val sendTimelineItemClickRecommendEventUseCase: SendTimelineItemClickRecommendEventUseCase,
    private val streamAdvertisementList: StreamAdvertisementList,
    parseTopicsIdsUseCase: ParseTopicsIdsUseCase,
    streamCurrentEditionTypeUseCase: StreamCurrentEditionTypeUseCase,
    getPreloadAdvertisementCountUseCase: GetPreloadAdvertisementCountUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * 広告先読み件数
     */
    val preloadAdvertisementCount: Int = getPreloadAdvertisementCountUseCase() ?: 0

    /**
     * お知らせの記事IDのリスト (JSON文字列)
     */
    val topicsIds: String? = savedStateHandle.get<String>(key = "topicsIds")

    /**
     * お知らせの受信時刻
     */
    val receivedTime: Long? = savedStateHandle.get<Long>(key = "receivedTime")

    /**
     * Created on first access rather than at construction, using the preload count resolved above,
     * which becomes 0 when the use case returns null.
     */
    val advertisementLoader by lazy { advertisementService.createLoader(preloadAdvertisementCount) }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so collectors that resubscribe during the
     * ViewModel's life reuse them instead of reloading; topicsIds is passed through whether or not
     * it is null.
     */
    val timeline = streamEditionsTimelineUseCase(topicsIds).cachedIn(viewModelScope)

    /**
     * Starts eagerly with InitialEditionState, so a value exists before the first edition type
     * arrives; each new type produces an EditionState with the push flag false and no received
     * time.
     */
    val editionState = if (topicsIds == null) {
        streamCurrentEditionTypeUseCase()
            .map { editionType -> EditionState(editionType, false, null, preloadAdvertisementCount) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, InitialEditionState())
    } else {
        // 通知受信記事
        val topics = parseTopicsIdsUseCase.json.decodeFromString(PushReceivedTopics.serializer(), topicsIds)
        Timber.d("open edition from push")
        // 種別の指定が無い場合は既定の種別
        val editionType = EditionType.values()[topics.editionType ?: 4]
        // This state never changes with later edition-type updates; it carries the push flag true
        // and the received time from SavedStateHandle.
        MutableStateFlow(EditionState(editionType, true, receivedTime, preloadAdvertisementCount))
    }

    /**
     * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
     * leaves, so a brief screen change does not restart it; until the first list arrives,
     * collectors see an empty list.
     */
    val alreadyReadArticles = streamAlreadyReadArticlesUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    companion object
}
