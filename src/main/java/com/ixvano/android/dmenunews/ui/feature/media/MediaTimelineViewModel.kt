/*
 * Holds a media timeline screen for one media item named by saved arguments. It offers a cached
 * paging stream of timeline items, the read-article list, a refresh flag derived from the user's
 * tabs, and an ad loader created on first use. Most streams use WhileSubscribed(5000), so they
 * stop five seconds after the screen stops collecting.
 */
package com.ixvano.android.dmenunews.ui.feature.media

import ad.AdvertisementService

import adlist.GetPreloadAdvertisementCountUseCase
import adlist.StreamAdvertisementList

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import flows.OperatorFlow

import handler.ErrorDialogHandler
import handler.UserPropertyHandler

import initializer.ViewModelInitializer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

import recommend.SendTimelineItemClickRecommendEventUseCase

import request.TimelineRequest

import stream.StreamAlreadyReadArticlesUseCase
import stream.StreamTimelineUseCase

import timeline.TimelineItemClickHandler
import timeline.TimelineItemInviewHandler

import usecase.AddUserTabUseCase
import usecase.DeleteUserTabUseCase
import usecase.StreamUserTabUseCase

/**
 * メディア別タイムライン画面の状態と副作用を保持するViewModel。
 */
class MediaTimelineViewModel(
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
    private val userPropertyHandler: UserPropertyHandler,
    private val streamAdvertisementList: StreamAdvertisementList,
    getPreloadAdvertisementCountUseCase: GetPreloadAdvertisementCountUseCase,
    stateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A null count from the use case becomes 0.
     */
    internal val preloadAdvertisementCount: Int =
        getPreloadAdvertisementCountUseCase() ?: 0

    /**
     * This has to stay above timelineItems, whose initializer reads it, because property
     * initializers run in declaration order.
     */
    val mediaId: String = requireNotNull(stateHandle.get<String>("media_id"))

    val mediaTitle: String = requireNotNull(stateHandle.get<String>("media_title"))

    val mediaImage: String = requireNotNull(stateHandle.get<String>("media_image"))

    /**
     * lazy runs ViewModelInitializer only on the first read of adLoader.value. Its default
     * synchronized mode limits that to a single run.
     */
    private val adLoader = lazy(ViewModelInitializer(this, 5))

    val isRefreshing =
        OperatorFlow(
            streamUserTabUseCase().stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                emptyList()
            ),
            13,
            this
        ).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            false
        )

    /**
     * A StateFlow drops a value equal to its current one, so assigning Unit twice in a row emits
     * once. Setting null in between lets the next Unit emit again.
     */
    val refreshRequests = MutableStateFlow<Unit?>(null)

    /**
     * cachedIn keeps loaded pages in viewModelScope, so collectors that subscribe again reuse them
     * instead of reloading.
     */
    val timelineItems =
        streamTimelineUseCase(TimelineRequest(mediaId)).cachedIn(viewModelScope)

    val alreadyReadArticles =
        streamAlreadyReadArticlesUseCase().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    companion object
}
