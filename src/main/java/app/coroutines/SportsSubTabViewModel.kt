/*
 * Holds the state for one sports subtab, keyed by subTabId. categoryIdFlow starts at
 * CategoryId(subTabId); timelinePagingFlow is built from it, and reloadSubTab reads its current
 * value to start a reload task. Three SportsSubTabLazyValue instances, told apart by index, back
 * the promotion flag, the cache error dialog flag and systemDialogBuilder. Three boolean flags
 * start false and are reset together by resetFlags.
 */
package app.coroutines

import app.advert.AdLoadingStartRowProvider
import app.advert.AdvertisementRefresher
import app.advert.DisplayFlowProvider
import app.analytics.AppStartupReporter
import app.analytics.ScreenTracker
import app.callbacks2.Callback
import app.coroutine3.LaRecommendSender
import app.dashboard.SpecialTabMarker
import app.dashboard.TimelineInviewTracker
import app.nurturing.PromotionCondition
import app.nurturing.PromotionDisplayRecorder
import app.nurturing.PromotionRepositoryHolder
import app.tabs2.CategoryId
import app.timeline4.AlreadyReadNewsObserver
import app.timeline4.CacheValidityChecker
import app.timeline4.SportsSubTabLoader
import app.timeline4.SportsSubtabObserver
import app.timeline4.TimelineCacheRefresher
import app.usertab.AdCardLoader
import app.usertab.GetUserTabUseCase
import app.usertab.TimelineSyncTask
import app.usertab.UserTabFetcher
import app.usertab.UserTabHolder
import advertisement.AdvertisementLoader

/**
 * スポーツタイムライン・サブタブ画面 用 ViewModel
 */
class SportsSubTabViewModel(
    val subTabId          : String,
    val streamTimelineUseCase            : SportsSubtabObserver,
    val streamAlreadyReadArticlesUseCase : AlreadyReadNewsObserver,
    val clearTimelineCacheUseCase        : TimelineCacheRefresher,
    val isTimelineCacheValidUseCase      : CacheValidityChecker,
    val preloadSportsTimelineUseCase     : SportsSubTabLoader,
    val markUserTabAsVisitedUseCase      : GetUserTabUseCase,
    val getSportsSubtabUseCase : Callback,
    val getKeywordAddPromotionUseCase            : PromotionCondition,
    val setKeywordAddPromotionLastDisplayTimeUseCase : PromotionDisplayRecorder,
    val setKeywordAddPromotionNeverDisplayedUseCase  : PromotionRepositoryHolder,
    val addUserTabUseCase        : AdCardLoader,
    val deleteUserTabUseCase     : TimelineSyncTask,
    val checkAddedTabFlagUseCase : UserTabFetcher,
    val userPropertyHandler: AppStartupReporter,
    val errorDialogHandler : ScreenTracker,
    streamUserTabUseCase            : UserTabHolder,
    getPreloadAdvertisementCountUseCase : AdLoadingStartRowProvider,
    val clearAdvertisementCacheUseCase: AdvertisementRefresher,
    val advertisementService: AdvertisementLoader,
    val streamAdvertisementList: DisplayFlowProvider,
    val timelineItemClickHandler   : SpecialTabMarker,
    val timelineItemInviewHandler  : TimelineInviewTracker,
    val sendClickRecommendEventUseCase: LaRecommendSender
) : y5.s0_2()
{
    val categoryIdFlow =
        a70.m1_2.c(CategoryId(subTabId))

    val isShowKeywordAddPromotionFlag =
        i30.l.b(SportsSubTabLazyValue(this, 1))

    /** 選択中カテゴリに応じたタイムラインのFlow */
    val timelinePagingFlow =
        r8.n_2.b(
            a70.m1_2.y(categoryIdFlow, a70.j0_2(null, this, 3)),
            y5.n0_2.i(this)
        )

    val timelineCacheErrorDialogFlag =
        i30.l.b(SportsSubTabLazyValue(this, 2))

    /**
     * Read once while the view model is built, so later results of the use case are not seen; a
     * null result falls back to 0.
     */
    val advertisementSectionInsertPosition: Int =
        getPreloadAdvertisementCountUseCase.invoke() ?: 0

    val systemDialogBuilder =
        i30.l.b(SportsSubTabLazyValue(this, 3))

    val analyticsHandler_SendLoadSuccessEvent = a70.m1_2.c(false)
    val analyticsHandler_ClearAndRecollectTimeline = a70.m1_2.c(false)
    val analyticsHandler_ResetTimelineFlags = a70.m1_2.c(false)
    /**
     * Built from analyticsHandler_ResetTimelineFlags, which resetFlags sets back to false first.
     */
    val resetTimelineFlagsState = a70.h1_2(analyticsHandler_ResetTimelineFlags)

    /**
     * Starts at s60.h_2.i and is exposed through items.
     */
    val itemsFlow = a70.m1_2.c(s60.h_2.i)
    val items = a70.h1_2(itemsFlow)

    /**
     * streamUserTabUseCase is a constructor parameter, not a property, so this flow is its only
     * use; the flow shares y5.n0_2.i(this) with timelinePagingFlow.
     */
    val refreshTabCountFlow =
        a70.m1_2.x(
            streamUserTabUseCase.repository.streamUserTabs(),
            y5.n0_2.i(this),
            a70.p1_2.a(2),
            kotlin.collections.k0_2.d
        )


    /******************************************************************
     * アクション
     ******************************************************************/
    /** スポーツサブタブの再表示 */
    suspend fun reloadSubTab(isSwipeDown: Boolean) {
        // A null category makes the reload a no-op. The value is read once, so a category change
        // after this line does not alter the task's argument.
        val newCategoryId = categoryIdFlow.value as CategoryId? ?: return
        // The task receives isSwipeDown, this view model and the category read above, and it is
        // run through x60.b0_2.D with e70.d_2.i.
        x60.b0_2.D(
            e70.d_2.i,
            DeepLinkSuspendTask(isSwipeDown, this, newCategoryId, null, 0)
        )
    }

    /**
     * Sets all three boolean flags back to false in a fixed order, starting with
     * ResetTimelineFlags; itemsFlow and categoryIdFlow are left as they are.
     */
    fun resetFlags() {
        analyticsHandler_ResetTimelineFlags.n(null, false)
        analyticsHandler_SendLoadSuccessEvent.n(null, false)
        analyticsHandler_ClearAndRecollectTimeline.n(null, false)
    }
}
