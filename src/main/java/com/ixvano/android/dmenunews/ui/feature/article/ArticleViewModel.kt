/*
 * Builds every piece of state for the article screen from saved navigation arguments and injected
 * use cases. The article detail, the stored font size and the in-screen font size are merged into
 * one screen StateFlow. The paged article list, the read-article list and the user tabs are each
 * exposed as separate flows. All of these are tied to viewModelScope, and the shared ones keep
 * running for 5 s after their last subscriber leaves. A mission task starts at construction, and
 * cleanup runs on a separate scope once the ViewModel is cleared.
 */
package com.ixvano.android.dmenunews.ui.feature.article

import adservice.AdvertisementService

import advertisement.ClearAdvertisementCacheUseCase
import advertisement.GetPreloadAdvertisementCountUseCase
import advertisement.StreamAdvertisementList

import analytics.AnalyticsService

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import articleflow.ArticleCleanupTask
import articleflow.ArticleReadMissionTask
import articleflow.ArticleRefreshFlowFactory
import articleflow.ArticleScreenStateCombiner
import articleflow.ArticleScreenStateTransformer
import articleflow.InitialArticleScreenState

import articles.InsertAlreadyReadArticleUseCase
import articles.StreamAlreadyReadArticlesUseCase
import articles.StreamArticleDetailUseCase
import articles.StreamArticleFirstGetCurrentTimeUseCase
import articles.StreamArticleUseCase

import errordialog.ErrorDialogHandler

import fontsize.GetArticleFontSizeUseCase
import fontsize.SetArticleFontSizeUseCase

import gu.u_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import mission.AchieveMissionUseCase

import paging.ArticlePagingSourceFactory

import recommend.SendTimelineItemClickRecommendEventUseCase

import timeline.TimelineItemClickHandler
import timeline.TimelineItemInviewHandler

import tu.k_2

import urlcheck.IsUrlBlackListedUseCase

import usertab.AddUserTabUseCase
import usertab.DeleteUserTabUseCase
import usertab.StreamUserTabUseCase

import y4.i2_2

/**
 * 記事画面のViewModel
 */
class ArticleViewModel(
    streamArticleUseCase: StreamArticleUseCase,
    streamArticleDetailUseCase: StreamArticleDetailUseCase,
    streamAlreadyReadArticlesUseCase: StreamAlreadyReadArticlesUseCase,
    getArticleFontSizeUseCase: GetArticleFontSizeUseCase,
    val insertAlreadyReadArticleUseCase: InsertAlreadyReadArticleUseCase,
    val clearAdvertisementCacheUseCase: ClearAdvertisementCacheUseCase,
    val setArticleFontSizeUseCase: SetArticleFontSizeUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    val addUserTabUseCase: AddUserTabUseCase,
    val deleteUserTabUseCase: DeleteUserTabUseCase,
    streamArticleFirstGetCurrentTimeUseCase: StreamArticleFirstGetCurrentTimeUseCase,
    achieveMissionUseCase: AchieveMissionUseCase,
    val advertisementService: AdvertisementService,
    val timelineItemClickHandler: TimelineItemClickHandler,
    val timelineItemInviewHandler: TimelineItemInviewHandler,
    stateHandle: SavedStateHandle,
    val sendTimelineItemClickRecommendEventUseCase: SendTimelineItemClickRecommendEventUseCase,
    val errorDialogHandler: ErrorDialogHandler,
    val analyticsService: AnalyticsService,
    val streamAdvertisementList: StreamAdvertisementList,
    val isUrlBlackListedUseCase: IsUrlBlackListedUseCase,
    getPreloadAdvertisementCountUseCase: GetPreloadAdvertisementCountUseCase,
) : ViewModel() {

    // 画面破棄後も処理を続けるためのスコープ
    val coroutineDispatcher: CoroutineScope = px.z0_2.c

    // 事前ロードする広告数
    val preloadAdvertisementCount: Int = getPreloadAdvertisementCountUseCase.invoke() ?: 0

    // 最初の記事を取得する用のID
    val articleId: String

    // フォントサイズ (字サイズ切り替え)
    val _articleFontSize: MutableStateFlow<Any?>

    /**
     * Created by ArticleRefreshFlowFactory only on first access, so handing it a
     * not-yet-fully-initialised this is deferred until the properties below are set.
     */
    val articleRefreshFlow: Lazy<Any?>

    // 画面UI用StateFlow
    val articleDetailState: StateFlow<Any?>

    // 記事一覧のページングデータ
    val _articleListFlow: Flow<Any?>

    // 既読リストState
    val alreadyReadArticlesState: StateFlow<Any?>

    // ユーザータブState
    val userTabState: StateFlow<Any?>

    /**
     * Backing stream for one-shot events, with default arguments (no replay, no buffer): an event
     * emitted while nobody collects is dropped, and otherwise emit suspends until every collector
     * has received it.
     */
    val _eventFlow: MutableSharedFlow<Any?>
    /**
     * The same instance, exposed under the read-only SharedFlow type.
     */
    val eventFlow: SharedFlow<Any?>

    init {
        // requireNotNull throws IllegalArgumentException when the "is_push" or "article_id"
        // argument is missing, so the ViewModel cannot be built without both.
        val isPush = requireNotNull(stateHandle.get<Boolean>("is_push"))
        articleId = requireNotNull(stateHandle.get<String>("article_id"))
        // Starts at null so that this source emits at once; combine waits until every source has
        // emitted, so a source with no value would hold back the screen state.
        _articleFontSize = MutableStateFlow<Any?>(null)
        articleRefreshFlow = lazy(ArticleRefreshFlowFactory(this, 1))

        // The detail store exposes a MutableStateFlow; asStateFlow passes on only a read-only view
        // of it.
        val articleDetailFlow = streamArticleDetailUseCase.repository.detailStore.state
        // Emits a new combined value whenever any of the three sources changes, but only after all
        // three have produced a first value.
        val screenStateFlow = combine(
            k_2.L(articleDetailFlow.asStateFlow()),
            getArticleFontSizeUseCase.invoke(),
            _articleFontSize,
            ArticleScreenStateCombiner(this, null, 0),
        )
        // With WhileSubscribed(5000), the upstream survives a 5 s gap with no collectors (for
        // example, a configuration change) and then stops; collectors see
        // InitialArticleScreenState until the first combined value arrives.
        articleDetailState = k_2.q0(ArticleScreenStateTransformer(this, null), screenStateFlow)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), InitialArticleScreenState)

        // Read once here, so this ViewModel keeps the paging config it got at creation.
        val pagingConfig = streamArticleUseCase.configProvider.current()
        val repository = streamArticleUseCase.repository
        // The paging source factory receives articleId and isPush, and the resulting flow is bound
        // to viewModelScope.
        _articleListFlow = y6.a_2.f(
            f6.f_2(i2_2(7, 20, 52), ArticlePagingSourceFactory(repository, articleId, isPush, pagingConfig)).d,
            viewModelScope,
        )

        // Shares the same 5 s sharing rule and the same initial value (u_2.c) as the user tab
        // state below.
        alreadyReadArticlesState = streamAlreadyReadArticlesUseCase.invoke()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), u_2.c)
        userTabState = streamUserTabUseCase.invoke()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), u_2.c)

        _eventFlow = MutableSharedFlow()
        eventFlow = _eventFlow

        // Runs on px.m0.b inside viewModelScope, so the read mission task is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(
            px.m0.b,
            block = ArticleReadMissionTask(streamArticleFirstGetCurrentTimeUseCase, this, achieveMissionUseCase, null),
        )
    }

    /**
     * viewModelScope is already cancelled by the time onCleared runs, so cleanup is launched on
     * coroutineDispatcher instead; a launch on viewModelScope here would never run.
     */
    public override fun onCleared() {
        coroutineDispatcher.launch(block = ArticleCleanupTask(this, null))
    }

    companion object
}
