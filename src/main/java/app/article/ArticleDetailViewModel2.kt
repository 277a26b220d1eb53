/*
 * Backs the article detail screen, starting from saved-state arguments (article id, push and
 * topics flags, optional url) and remote config. Construction builds an initial Loading state and
 * a paged article flow; when the article's row arrives, the state turns to Loaded and the article
 * is stored in the browsing history and marked as read. Several public flows are taken straight
 * from the handlers. Once every field is set, construction launches the startup coroutines. Public
 * methods pass UI actions (item clicks, font size, refresh, state changes, tips) on to the
 * handlers through coroutines on viewModelScope. A video player is made on first request and
 * released in onCleared.
 */
package app.article

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ArticleFontSize
import app.adconfig.AdConfigLookup
import ads.source.types.Badge2
import ads.source.types.AdvertisementTypeInfo
import ads.source.types.AlloxOverlay
import ads.source.types.BadgeType
import ads.source.types.TimelineItem
import ads.source.types.ArticleBody
import ads.source.types.ArticleDetail
import app.click.handleItemClick
import app.coroutine3.LaRecommendSender
import app.dashboard.SpecialTabMarker
import app.dashboard.TimelineInviewTracker
import display.keys.AdsType
import display.keys.NewsDetailDisplayId
import app.keyword.recommend.ExpiredKeywordCleaner
import ads.request.states.ArticlePagingSource
import app.suspend.StateSuspendLambda
import app.suspend2.FlagSuspendLambda
import app.timeline4.AlreadyReadNewsObserver
import app.timeline4.ReadStatusHolder
import app.timeline4.RepositoryHolder
import app.timeline4.SettingsHolder
import app.callbacks2.BlackListedUrlChecker
import app.callbacks2.RemoteConfigHolderFour
import app.callbacks2.RemoteConfigHolderThree
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.domain.remoteconfig.model.ArticleDetailLayout
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlin.reflect.typeOf
import logging.LogHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import player.VideoPlayerSource
import playerscreen.PlayerViewModel

class ArticleDetailViewModel2(
    stateHandle: SavedStateHandle,
    getArticleDetailLayoutUseCase: RemoteConfigHolderThree,
    streamArticleUseCase: SettingsHolder,
    streamAlreadyReadArticlesUseCase: AlreadyReadNewsObserver,
    streamArticleDetailUseCase: ReadStatusHolder,
    val insertAlreadyReadArticleUseCase: RepositoryHolder,
    val sendClickRecommendEventUseCase: LaRecommendSender,
    val isUrlBlackListedUseCase: BlackListedUrlChecker,
    val incrementKeywordRecommendCountUseCase: ExpiredKeywordCleaner,
    val timelineItemClickHandler: SpecialTabMarker,
    val timelineItemInviewHandler: TimelineInviewTracker,
    val analyticsHandler: ArticleAnalyticsTracker,
    val articleAdvertisementHandler: AdvertisementController,
    val articleTabAndMissionHandler: ArticleDetailUseCases,
    val fontSizeHandler: ArticleFontSizeViewModel,
    val myListHandler: ArticleDetailViewModel,
    getArticleWebviewAdLayoutTypeUseCase: RemoteConfigHolderFour
) : ViewModel() {
    /**
     * The last sync mode seen by MyListSyncCollector mode 0, which compares it with the incoming
     * value before overwriting it.
     */
    var isSyncing: Boolean = false
    var pendingArticleTitle: String? = null
    /**
     * ArticleActionTask step 3 launches its work only while this is false and the article is not a
     * topics article.
     */
    var isAdShown: Boolean = false
    var isDarkModeOn: Boolean = false
    val externalScope: CoroutineScope = GlobalScope
    val defaultFontSize: Int
    val articleId: String
    val url: String?
    val adLayoutUrl: String?
    val isTopics: Boolean
    /**
     * Holds ArticleActionTask step 0, so the ad display stream is observed only on the first read
     * of the value, and only once.
     */
    val articleRequest: Lazy<Any>
    val articleDetailLayout: ArticleDetailLayout
    /**
     * Written only through MyListSyncCollector mode 1 in onArticleLoaded; uiState exposes the same
     * object as a read-only type.
     */
    val uiStateFlow: MutableStateFlow<ArticleDetailBase>
    val uiState: StateFlow<ArticleDetailBase>
    val loadingState: MutableStateFlow<AuthRequestParams>
    val loadingStateFlow: StateFlow<AuthRequestParams>
    val articlePagingFlow: Flow<*>
    val alreadyReadArticles: StateFlow<List<String>>
    val alreadyReadFlow: StateFlow<*>
    /**
     * Created with default arguments, so it has no replay and no buffer: a value emitted while
     * nothing collects is dropped, and emit suspends until every collector takes it.
     */
    val clickEvents: MutableSharedFlow<Any>
    val clickEventsFlow: SharedFlow<Any>
    val adInfo: AlloxOverlay?
    val articleEvents: MutableSharedFlow<String>
    val myListState: StateFlow<Boolean>
    val isFavorite: MutableStateFlow<Boolean>
    val isFavoriteFlow: StateFlow<Boolean>
    val isLoading: MutableStateFlow<Boolean>
    val isLoadingFlow: StateFlow<Boolean>

    init {
        // With no preload count configured, this falls back to 0.
        defaultFontSize = articleAdvertisementHandler.getPreloadAdvertisementCountUseCase.getAdLoadingStartRow() ?: 0
        // Construction fails with IllegalArgumentException if is_push, article_id or is_topics is
        // missing from the saved state; url alone is optional.
        val isPush = requireNotNull(stateHandle.get<Boolean>("is_push"))
        val articleId = requireNotNull(stateHandle.get<String>("article_id"))
        this.articleId = articleId
        val url = stateHandle.get<String>("url")
        this.url = url
        // With no url, adLayoutUrl is null as well. Otherwise the url keeps its existing query
        // parameters and gets ad_layout_type added at the end.
        this.adLayoutUrl = url?.let {
            val layoutTypeValue = getArticleWebviewAdLayoutTypeUseCase.remoteConfigRepository
                .getConfigValue("dmn_abtesting_article_webview_ad", typeOf<String>()).getOrNull() as? String
            // A missing or non-String config value reaches findById as null.
            val adLayoutType = AdConfigLookup.findById(layoutTypeValue).id
            Uri.parse(it).buildUpon().appendQueryParameter("ad_layout_type", adLayoutType).build().toString()
        }
        this.isTopics = requireNotNull(stateHandle.get<Boolean>("is_topics"))
        // Passing this before init finishes is fine here, because the task only reads fields when
        // the lazy value is first accessed.
        this.articleRequest = lazy(ArticleActionTask(this, 0))
        val layout = getArticleDetailLayoutUseCase.remoteConfigRepository
            .getConfigValue("article_detail_layout", typeOf<ArticleDetailLayout>()).getOrNull() as? ArticleDetailLayout
        // Without a usable config value, ArticleDetailLayout(8) is used.
        this.articleDetailLayout = layout ?: ArticleDetailLayout(8)
        // The screen starts in Loading with the layout and adLayoutUrl, so both are known before
        // the article arrives.
        this.uiStateFlow = MutableStateFlow<ArticleDetailBase>(Loading(articleDetailLayout, adLayoutUrl))
        this.uiState = this.uiStateFlow
        // Starts at AuthNone; onStateChanged reacts to later values.
        this.loadingState = MutableStateFlow(AuthNone)
        this.loadingStateFlow = this.loadingState
        val darkMode = streamArticleUseCase.themeModeRepository.getThemeMode()
        val articleRepository = streamArticleUseCase.articleRepository
        // Each page load asks the paging source for 7 items.
        val pagingConfig = PagingConfig(pageSize = 7)
        // A new ArticlePagingSource on each call.
        val pagingSourceFactory = {
            ArticlePagingSource(
                articleRepository.apiConfig, articleRepository.articleApiService, articleRepository.cdnArticleApiService,
                articleRepository.getArticleResponseToArticleMapper, articleRepository.articleCacheDataSource, articleId, isPush,
                darkMode, articleRepository.refreshState, articleRepository.remoteConfigRepository, articleRepository.firebaseAnalytics,
                articleRepository.timelineArticleKeywordMapper, articleRepository.cookieManagerHolder
            )
        }
        // The Pager has no initial key. cachedIn comes after the map, so pages loaded once are
        // replayed to later collectors within viewModelScope without loading them again.
        this.articlePagingFlow = Pager(
            pagingConfig,
            null,
            pagingSourceFactory
        ).flow
            // The article's own row (page 1) loads the screen's state and goes into the browsing history.
            .map { page -> page.map { row -> (row as? List<*>)?.firstOrNull { it is ArticleBody }?.let { onArticleLoaded(it as ArticleBody) }; row } }
            .cachedIn(viewModelScope)
        // Starts as an empty list. The upstream keeps running for 5 seconds after the last
        // subscriber leaves, so a short gap such as a rotation does not restart it.
        this.alreadyReadArticles = streamAlreadyReadArticlesUseCase.invoke()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())
        this.alreadyReadFlow = articleTabAndMissionHandler.articleDetailState
        this.clickEvents = MutableSharedFlow()
        this.clickEventsFlow = clickEvents
        // If the ads info call fails, adInfo is null and the detail carries no ad. Otherwise,
        // missing fields fall back to LIST_OVERLAY_1_1, "row_topics_ad_list_01_001" and an empty
        // cache id.
        val info = articleAdvertisementHandler.getAdsInfoUseCase(AdsType.DETAIL_LIST).getOrNull()
        this.adInfo = info?.let {
            AlloxOverlay(
                it.adId,
                it.title,
                it.imageUrl,
                Badge2(BadgeType.NONE, null, "AD"),
                it.actionUrl,
                it.layout ?: AdvertisementTypeInfo.LIST_OVERLAY_1_1,
                it.layoutId ?: "row_topics_ad_list_01_001",
                it.cacheId ?: ""
            )
        }
        this.articleEvents = MutableSharedFlow()
        // myListState mirrors the handler's favorite flow, while isFavorite is a separate flow
        // owned here that starts at false.
        this.myListState = myListHandler.favoriteFlow
        this.isFavorite = MutableStateFlow(false)
        this.isFavoriteFlow = this.isFavorite.asStateFlow()
        this.isLoading = MutableStateFlow(false)
        this.isLoadingFlow = this.isLoading
        // These launches come after every field is assigned. viewModelScope's default dispatcher
        // is Dispatchers.Main.immediate, so a block launched without a dispatcher can start before
        // launch returns and must find the fields set.
        viewModelScope.launch(fontSizeHandler.dispatcher, block = ArticleFontSizeContinuation(fontSizeHandler).refreshFontSizeStates)
        viewModelScope.launch(block = StateSuspendLambda(this, null, 23))
        viewModelScope.launch(myListHandler.dispatcher, block = HandlerSuspendLambda(myListHandler, articleId, null, 1))
        viewModelScope.launch(block = SwitchingSuspendLambda(this, null, 0))
        viewModelScope.launch(Dispatchers.IO, block = StateSuspendLambda(streamArticleDetailUseCase, this, null, 25))
        // Runs on the handler's own scope, not viewModelScope, so its lifetime follows that scope.
        articleTabAndMissionHandler.scope.launch(block = HandlerSuspendLambda(articleTabAndMissionHandler, null, null, 29))
    }

    companion object

    /**
     * The click goes to the shared item-click handling under this article's display id; the IO
     * launch then takes the item.
     */
    fun onItemClicked(context: Context, item: TimelineItem, screenName: ScreenName?, title: String?) {
        val displayId = NewsDetailDisplayId(articleId)
        handleItemClick(timelineItemClickHandler, context, displayId, item, screenName, title)
        viewModelScope.launch(Dispatchers.IO, block = StateSuspendLambda(this, item, null, 26))
    }

    /**
     * The article's body arrived: the state becomes Loaded with it (once per load), which the share and my-list
     * actions read, and the article is stored in the browsing history and marked as read.
     */
    private fun onArticleLoaded(body: ArticleBody) {
        // Once Loaded, later page emissions that carry the body, such as a refresh, neither
        // rebuild the state nor store the history and read mark again.
        if (uiStateFlow.value is Loaded) return
        val detail = ArticleDetail(body, adInfo, null, emptyList())
        // The font size is read from the settings' current value at this moment, so later changes
        // to the setting do not reach this object.
        val loaded = Loaded(
            articleDetailLayout, adLayoutUrl, detail, fontSizeHandler.getArticleFontSizeUseCase.observeSettings().value, null,
            defaultFontSize, false, false, false, false, myListHandler.hasMyPageTab(), adInfo, 0, null
        )
        // Mode 1 casts the value to Loaded and assigns it to uiStateFlow.
        viewModelScope.launch { MyListSyncCollector(this@ArticleDetailViewModel2, 1).emit(loaded) }
        // The history entry is added before the read mark, in one coroutine on the handler's
        // dispatcher. The read mark is keyed by the category id and the article id.
        viewModelScope.launch(myListHandler.dispatcher) {
            myListHandler.addBrowsingHistory(detail)
            insertAlreadyReadArticleUseCase.repository.insertAlreadyRead(body.categoryId.id, body.id.id)
        }
    }

    fun setFontSize(fontSize: ArticleFontSize) {
        // The pending flag is set synchronously, before the save is launched, so observers see the
        // pending state ahead of the write.
        fontSizeHandler._pendingSettingsState.value = true
        viewModelScope.launch(
            fontSizeHandler.dispatcher,
            block = HandlerSuspendLambda(fontSizeHandler, fontSize, null, 0)
        )
    }

    fun refreshArticle(useAdRandomizer: Boolean) {
        LogHolder.logger.logDebug()
        // The refresh runs on IO and takes the ad-randomizer flag.
        viewModelScope.launch(Dispatchers.IO, block = FlagSuspendLambda(this, useAdRandomizer, null, 1))
    }

    fun trackScreenOnce(position: Int) {
        // The callback is created even when the method returns early.
        val sendScreenEvent = ArticleDetailCallback(this, 0)
        val handler = articleAdvertisementHandler
        LogHolder.logger.logDebug()
        // The screen event is sent only for the first tracked position.
        if (handler.cachedValue != null) {
            return
        }
        // The position is stored before the event is sent. It lives on
        // articleAdvertisementHandler, so the once-only rule lasts as long as that handler keeps
        // cachedValue.
        handler.cachedValue = position
        sendScreenEvent(position)
    }

    fun onStateChanged(state: AuthRequestParams) {
        // ArticleError sets isDarkModeOn and AuthNone clears it. ArticleContent leaves it as is, and
        // the launch below runs for every state.
        when (state) {
            ArticleError -> isDarkModeOn = true
            ArticleContent -> {}
            AuthNone -> isDarkModeOn = false
        }
        // Passes the new state itself, whichever of the three it is.
        viewModelScope.launch(Dispatchers.IO, block = StateSuspendLambda(this, state, null, 29))
    }

    /**
     * Only writes fontSizeHandler's nurturing balloon state; no coroutine is launched.
     */
    fun dismissMyListTip() {
        fontSizeHandler._nurturingBalloonState.value = false
    }

    /**
     * Writes the tutorial font-size state directly, with either value.
     */
    fun setTipVisible(visible: Boolean) {
        fontSizeHandler._tutorialFontSizeState.value = visible
    }

    /** The article video's player (the detail list's videoPlayer row), made on first use; it ends with this view model. */
    private var videoPlayerSource: VideoPlayerSource? = null

    /**
     * Later calls return the first instance whatever context is passed. Only the application
     * context is kept, so the player does not hold on to an activity.
     */
    fun videoPlayerSource(context: Context): VideoPlayerSource =
        videoPlayerSource ?: VideoPlayerSource(PlayerViewModel(context.applicationContext)).also { videoPlayerSource = it }

    override fun onCleared() {
        // If the player was never requested, nothing is released.
        videoPlayerSource?.viewModel?.release()
    }
}
