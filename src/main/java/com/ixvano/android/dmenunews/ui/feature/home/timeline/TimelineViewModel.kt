/*
 * Holds the timeline screen of one genre tab, and that tab is read from saved state under
 * "genre_tab". Weather and fortune are each paired with their link in a flow that emits once both
 * sources have produced a value. Most other streams, including the tab's timeline, are built
 * lazily on first read. timelineState starts at INITIAL. getLoginMethodUseCase is passed straight
 * to the LoginStateViewModel base.
 */
package com.ixvano.android.dmenunews.ui.feature.home.timeline

import account.GetLoginMethodUseCase
import account.StreamDpointStatusUseCase

import ads.AdvertisementService

import advertisement.ClearAdvertisementCacheUseCase
import advertisement.GetPreloadAdvertisementCountUseCase
import advertisement.StreamAdvertisementList

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import banner.GetBannerVisibilityUseCase
import banner.SetBannerVisibilityUseCase

import base.LoginStateViewModel

import fortune.StreamFortuneLinkUseCase
import fortune.StreamFortuneUseCase

import genretab.GenreTab

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import lottery.GetLotteryBadgeStatusUseCase
import lottery.GetLotteryLinkUseCase
import lottery.InitLotteryBadgeStatusUseCase

import recommend.SendTimelineItemClickRecommendEventUseCase

import timeline.ClearTimelineCacheUseCase
import timeline.IsTimelineCacheValidUseCase
import timeline.PreloadTimelineUseCase
import timeline.StreamAlreadyReadArticlesUseCase
import timeline.StreamTimelineUseCase

import timelineitem.TimelineItemClickHandler
import timelineitem.TimelineItemInviewHandler
import timelineitem.TimelineUiState

import transfer.GetTransferLinkUseCase
import transfer.StreamTransferUseCase

import usertab.MarkUserTabAsVisitedUseCase
import usertab.UnMarkUserTabAddNoticeBannerUseCase

import weather.StreamWeatherLinkUseCase
import weather.StreamWeatherUseCase

class TimelineViewModel(
    private val streamTimelineUseCase: StreamTimelineUseCase,
    private val preloadTimelineUseCase: PreloadTimelineUseCase,
    private val clearTimelineCacheUseCase: ClearTimelineCacheUseCase,
    private val clearAdvertisementCacheUseCase: ClearAdvertisementCacheUseCase,
    private val streamAlreadyReadArticlesUseCase: StreamAlreadyReadArticlesUseCase,
    private val isTimelineCacheValidUseCase: IsTimelineCacheValidUseCase,
    private val advertisementService: AdvertisementService,
    private val markUserTabAsVisitedUseCase: MarkUserTabAsVisitedUseCase,
    private val timelineItemClickHandler: TimelineItemClickHandler,
    private val timelineItemInviewHandler: TimelineItemInviewHandler,
    private val savedStateHandle: SavedStateHandle,
    streamWeatherUseCase: StreamWeatherUseCase,
    streamWeatherLinkUseCase: StreamWeatherLinkUseCase,
    streamFortuneUseCase: StreamFortuneUseCase,
    streamFortuneLinkUseCase: StreamFortuneLinkUseCase,
    private val streamTransferUseCase: StreamTransferUseCase,
    private val getTransferLinkUseCase: GetTransferLinkUseCase,
    private val streamDpointStatusUseCase: StreamDpointStatusUseCase,
    private val sendTimelineItemClickRecommendEventUseCase: SendTimelineItemClickRecommendEventUseCase,
    private val unMarkUserTabAddNoticeBannerUseCase: UnMarkUserTabAddNoticeBannerUseCase,
    private val getBannerVisibilityUseCase: GetBannerVisibilityUseCase,
    private val setBannerVisibilityUseCase: SetBannerVisibilityUseCase,
    private val getLotteryBadgeStatusUseCase: GetLotteryBadgeStatusUseCase,
    private val getLotteryLinkUseCase: GetLotteryLinkUseCase,
    private val initLotteryBadgeStatusUseCase: InitLotteryBadgeStatusUseCase,
    private val streamAdvertisementList: StreamAdvertisementList,
    getPreloadAdvertisementCountUseCase: GetPreloadAdvertisementCountUseCase,
    getLoginMethodUseCase: GetLoginMethodUseCase,
) : LoginStateViewModel(getLoginMethodUseCase) {

    companion object {
        /**
         * The tab must have been put into the SavedStateHandle under exactly this key.
         */
        private const val KEY_GENRE_TAB = "genre_tab"
    }

    // requireNotNull makes the first genreTab read throw IllegalArgumentException when no GenreTab
    // was saved under KEY_GENRE_TAB. Lazy defers that read until genreTab is first used, then
    // caches the result.
    private val lazyGenreTabState = lazy { requireNotNull(savedStateHandle.get<GenreTab>(KEY_GENRE_TAB)) }
    // As with the other lazy properties, the use case is called once on the first .value read, and
    // its result is reused afterwards.
    private val lazyRecommendState = lazy { streamAlreadyReadArticlesUseCase() }
    // Computed eagerly at construction; a null count becomes 0.
    private val preloadAdvertisementCount = getPreloadAdvertisementCountUseCase() ?: 0
    // Depends on genreTab, so building it also requires the saved tab; being lazy, it is not built
    // during construction.
    private val lazyTimelineState = lazy { streamTimelineUseCase(genreTab) }
    private val lazyLotteryState = lazy { getLotteryBadgeStatusUseCase() }
    private val timelineState = MutableStateFlow(TimelineUiState.INITIAL)
    // This is the same MutableStateFlow, not a read-only view, so whoever holds it can also set
    // the value.
    val timelineStateView = timelineState
    // combine waits until both streams have emitted at least once, then re-pairs the latest
    // weather and link whenever either changes; fortuneFlow below follows the same rule.
    private val weatherFlow = combine(streamWeatherUseCase(), streamWeatherLinkUseCase()) { weather, link ->
        weather to link
    }
    private val fortuneFlow = combine(streamFortuneUseCase(), streamFortuneLinkUseCase()) { fortune, link ->
        fortune to link
    }
    private val lazyDpointState = lazy { streamDpointStatusUseCase() }

    // Delegates to the lazy state, so every call returns the same instance, read once from saved
    // state.
    val genreTab: GenreTab
        get() = lazyGenreTabState.value

    /**
     * トップタブの場合のみくじバッジの状態を初期化する
     */
    fun initLotteryBadgeStatus() {
        // Compares against the same "genre_top" id that HomeViewModel uses as its default genre.
        if (genreTab.id != "genre_top") {
            return
        }
        // Launched in viewModelScope, so the method returns before initialisation finishes, and
        // the work is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            initLotteryBadgeStatusUseCase()
        }
    }
}
