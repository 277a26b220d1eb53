/*
 * Holds the main screen's state and merges it into one MainUiState flow: the selected footer
 * content, campaign badge, edition, offline status, ranking badge and deferred force-update
 * dialogs. The init block starts collectors that live as long as viewModelScope; they watch
 * deep-link destinations, launch-process events and the ranking badge stream. selectContent is the
 * write path for user, deep-link and tab-switch selections. It sends footer analytics before it
 * stores the choice. Force-update dialog events are held until onScreenResumed finds Default
 * content showing and no navigable destination; reflectPendingDialogs then publishes each of them
 * once.
 */
package app.main

import app.analytics2.AnalyticsService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base2.CampaignBadgeData
import app.callbacks2.GetMainBottomBarItemListUseCase
import app.campaign.AppDependencies
import android.net.ConnectivityManager
import android.net.Network
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.ArticleListRankingDaily
import com.ixvano.android.dmenunews.analytics.parameter.CampaignDetailOpen
import com.ixvano.android.dmenunews.analytics.parameter.CategoryArticleList
import com.ixvano.android.dmenunews.analytics.parameter.DefaultScreenName
import com.ixvano.android.dmenunews.analytics.parameter.FlashArticleList
import com.ixvano.android.dmenunews.analytics.parameter.FollowArticleList
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListGenreTop
import com.ixvano.android.dmenunews.analytics.parameter.LoadingScreen
import com.ixvano.android.dmenunews.analytics.parameter.MyPageHistory
import com.ixvano.android.dmenunews.analytics.parameter.None
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import app.dispatch7.DeepLinkHandler
import app.dispatch7.ViewStateHolder
import dialog.events.ShowForceUpdateTabAddDialog
import dialog.events.ShowForceUpdateTabRemoveDialog
import ads.source.types.EditionType
import app.sync2.GetInitialTabUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.launch.LaunchHandler
import navigation.MainDestination
import app.navigation.NewsDestination
import navigation.NoneDestination
import app.ranking.RankingBadgeState
import app.ranking.UpdateProcessedTabs
import tabswitch.StreamTabSwitchEventUseCase
import timber.log.Timber
import app.timeline4.EditionsStatusHolder
import app.timeline4.EditionsStatusUseCase
import app.timeline4.PushTokenFetcher
import app.timeline4.RefreshTimelineUseCase
import app.screen.AnalyticsEvent
import app.screen.FooterCampaign
import app.screen.FooterFlash
import app.screen.FooterFollow
import app.screen.FooterHome
import app.screen.FooterMypage
import app.screen.FooterRanking
import app.screen.FooterTimeline
import app.screen.FooterTrend
import analytics.event.EventTransitionNone as ClickEvent
import app.usertab.UserTabFlowProvider
import app.screen.PushType
import com.bumptech.glide.PushScreenNames
import java.util.concurrent.ConcurrentHashMap

/**
 * Parameters without val are used only while the fields below are initialized: each use case is
 * invoked once to obtain its flow or list.
 */
class MainViewModel(
    deepLinkMainPendingFlow: ViewStateHolder,
    streamCampaignBadgeDataUseCase: AppDependencies,
    streamCurrentEditionTypeUseCase: EditionsStatusUseCase,
    streamHasUnreadEditionsUseCase: EditionsStatusHolder,
    getMainBottomBarItemListUseCase: GetMainBottomBarItemListUseCase,
    val currentTopicsIdsUseCase: PushTokenFetcher,
    val deepLinkDispatcher: DeepLinkHandler,
    val initializeEditionsUseCase: RefreshTimelineUseCase,
    private val analyticsService: AnalyticsService,
    val launchProcessService: LaunchHandler,
    streamRankingBadgeStateUseCase: UserTabFlowProvider,
    val getInitialTabUseCase: GetInitialTabUseCase,
    private val streamTabSwitchEventUseCase: StreamTabSwitchEventUseCase,
) : ViewModel() {
    /**
     * Latest deep-link state, or null when it is not a NewsDestination; onScreenResumed reads it
     * to decide whether dialogs may be shown.
     */
    private val destinationState = MutableStateFlow<NewsDestination?>(null)

    /**
     * The selected footer content. selectContent writes it, and screenNameOf(null) and the
     * deep-link handler read it.
     */
    val contentState = MutableStateFlow<ListItem>(ListItem.Default)

    /**
     * Re-emits contentState's value whenever either source changes, with repeats dropped. Because
     * combine waits for both sources, nothing is emitted (and uiState keeps its initial value)
     * until the deep-link state has produced a value.
     */
    private val destinationType = combine(
        deepLinkMainPendingFlow.state.map { it as? NewsDestination }, contentState
    ) { _, content ->
        content
    }.distinctUntilChanged()

    /**
     * Each of these three flows is obtained once at construction, and every uiState subscriber
     * shares it.
     */
    private val badgeState = streamCampaignBadgeDataUseCase()

    private val editionState = streamCurrentEditionTypeUseCase()

    private val hasUnreadEditionsState = streamHasUnreadEditionsUseCase()

    /**
     * These stay null until reflectPendingDialogs copies a dialog's updateProcessedTabsDialog into
     * them.
     */
    private val pendingContentState = MutableStateFlow<UpdateProcessedTabs?>(null)
    private val pendingBadgeState = MutableStateFlow<UpdateProcessedTabs?>(null)
    // Feeds MainUiState.showNotConnectionToast; MainFragment seeds it on start and networkCallback keeps it current.
    val isOffline = MutableStateFlow(false)
    private val isRankingVisible = MutableStateFlow(false)
    private val defaultContentState = MutableStateFlow<ListItem>(ListItem.Default)
    private val isRefreshing = MutableStateFlow(false)
    private val homeParamState = MutableStateFlow<ScreenName>(HomeArticleListGenreTop)
    private val categoryParamState = MutableStateFlow<ScreenName>(CategoryArticleList)
    private val topicParamState = MutableStateFlow<ScreenName>(FollowArticleList)
    private val rankingParamState = MutableStateFlow<ScreenName>(ArticleListRankingDaily)
    /**
     * Screen name used for Loading content in screenNameOf; while it is null, MyPageHistory is
     * used.
     */
    val lastParamState = MutableStateFlow<ScreenName?>(null)
    /**
     * Read once, so the bottom bar stays the same for this ViewModel's life; it goes into both the
     * combined state and the initial state.
     */
    val bottomBarItems: MainBottomBarItemList = getMainBottomBarItemListUseCase.getMainBottomBarItemList()
    /**
     * Starts as DEFAULT and follows the ranking badge stream collected in init.
     */
    private val tabState = MutableStateFlow(RankingBadgeState.DEFAULT)
    private val isFooterHidden = MutableStateFlow(false)
    /**
     * Read-only view of defaultContentState, passed to uiState as its currentContent value.
     */
    val currentContentState: StateFlow<ListItem> = defaultContentState

    // The flows are combined as a list, so each value is read back by its position.
    val uiState: StateFlow<MainUiState> = combine(
        listOf(
            badgeState,
            destinationType,
            editionState,
            hasUnreadEditionsState,
            pendingContentState,
            pendingBadgeState,
            isOffline,
            isRankingVisible,
            currentContentState,
            isRefreshing,
            tabState,
            isFooterHidden,
        )
    ) { values ->
        MainUiState(
            values[1] as ListItem,
            values[0] as CampaignBadgeData,
            values[2] as EditionType,
            values[3] as Boolean,
            values[4] as UpdateProcessedTabs?,
            null,
            values[5] as UpdateProcessedTabs?,
            values[6] as Boolean,
            values[7] as Boolean,
            values[8] as ListItem,
            values[9] as Boolean,
            bottomBarItems,
            values[10] as RankingBadgeState,
            values[11] as Boolean,
        )
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(),
        MainUiState(
            content = ListItem.Default,
            campaignBadgeData = CampaignBadgeData(),
            currentEditionType = EditionType.MORNING,
            hasUnreadEditions = false,
            showNotConnectionToast = false,
            selectedSameTab = true,
            currentContent = ListItem.Default,
            showEvaluationStoreDialog = false,
            bottomBarItemList = bottomBarItems,
            rankingBadgeState = RankingBadgeState.DEFAULT,
            showMyListIntroDialog = false,
        )
    )

    var isLoaded = false
    /**
     * Only the latest event of each kind is kept, because a newer one overwrites an older one.
     * reflectPendingDialogs consumes both events and clears them.
     */
    private var pendingItem: ShowForceUpdateTabAddDialog? = null
    private var pendingAction: ShowForceUpdateTabRemoveDialog? = null
    val cache = ConcurrentHashMap<String, Any>()
    // Registered by MainFragment from onStart to onStop.
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // This callback sets one flag shared by every network, so the last callback received
        // decides isOffline.
        override fun onAvailable(network: Network) {
            isOffline.value = false
        }

        override fun onLost(network: Network) {
            isOffline.value = true
        }
    }
    /**
     * Has no replay or buffer, so the emit in onScreenResumed waits for each current subscriber,
     * and the value is dropped if there are none.
     */
    private val eventFlow = MutableSharedFlow<Unit>()
    /**
     * Declared after every flow above and before init, so it already exists when the deep-link
     * collector first calls apply.
     */
    private val eventHandler = MainEventHandler(this)

    init {
        // Editions start refreshing in the background as soon as the ViewModel is built; the
        // collectors below do not wait for this.
        viewModelScope.launch {
            initializeEditionsUseCase()
        }

        // Each destination that reaches the main screen selects its content once (MainEventHandler).
        deepLinkMainPendingFlow.state.map { it as? NewsDestination }
            .onEach {
                destinationState.value = it
                // The handler gets the content that is selected at the moment the destination
                // arrives, not any later value.
                it?.let { news -> eventHandler.apply(news, contentState.value) }
            }
            .launchIn(viewModelScope)

        // These events are only stored here; showing them waits for reflectPendingDialogs.
        launchProcessService.events.filterIsInstance<ShowForceUpdateTabRemoveDialog>().onEach {
            pendingAction = it
        }.launchIn(viewModelScope)
        launchProcessService.events.filterIsInstance<ShowForceUpdateTabAddDialog>().onEach {
            pendingItem = it
        }.launchIn(viewModelScope)

        // Unchanged badge values are skipped, so tabState changes only on a real change.
        streamRankingBadgeStateUseCase()
            .distinctUntilChanged()
            .onEach {
                tabState.value = it
            }
            .launchIn(viewModelScope)
    }

    /**
     * The transition starts from the screen name tied to the push source and ends at the given
     * screen.
     */
    fun sendPushEvent(source: PushType, screenName: ScreenName) {
        Timber.d("sendPushEvent: $source -> $screenName")
        analyticsService.send(
            EventTransition(
                currentScreenName = PushScreenNames.screenNameOf(source),
                destinationScreenName = screenName,
            )
        )
    }

    // Analytics are only sent for selections the user made on the footer.
    fun selectContent(
        content: ListItem,
        byDeepLink: Boolean = false,
        byTabSwitchEvent: Boolean = false,
    ) {
        // Analytics are sent before contentState changes, so screenNameOf(null) still names the
        // screen being left.
        if (!byDeepLink && !byTabSwitchEvent) {
            // Tapping the tab that is already selected sends a click event with the current
            // screen. For example, tapping Default while on Default sends HomeArticleListGenreTop
            // with FooterHome.
            if (contentState.value == content) {
                analyticsService.send(
                    ClickEvent(screenNameOf(null), footerItemOf(content), null, UserAction.Click, null)
                )
            } else {
                // For example, moving from Default to Topic sends the current home screen name
                // (HomeArticleListGenreTop at first), the destination FollowArticleList, and the
                // button FooterTrend.
                analyticsService.send(
                    EventTransition(
                        currentScreenName = screenNameOf(null),
                        destinationScreenName = screenNameOf(content),
                        buttonId = footerItemOf(content),
                        userAction = UserAction.Click,
                    )
                )
            }
        }
        // The new content is written inside a viewModelScope coroutine, so it reaches
        // destinationType and uiState through their flows and not through this call's return.
        viewModelScope.launch {
            contentState.value = content
        }
    }

    /**
     * Default always uses homeParamState, whether the item is given or null. Loading uses
     * lastParamState, and falls back to MyPageHistory while that is null. Ranking and Empty both
     * use rankingParamState when the item is null.
     */
    fun screenNameOf(
        listItem: ListItem?
    ): ScreenName {
        // A null item means the current content (the one selectContent stored). For Topic and the
        // ranking item (Empty) it then uses the adjustable param state, while an explicit item
        // always gets the fixed screen name. For example, screenNameOf(ListItem.Topic) is always
        // FollowArticleList. Each item is named as footerItemOf and QueryParams.MainContent read it.
        return when (listItem ?: contentState.value) {
            is ListItem.Default -> homeParamState.value
            is ListItem.Home -> CampaignDetailOpen
            is ListItem.Category -> FlashArticleList
            is ListItem.Topic -> if (listItem == null) topicParamState.value else FollowArticleList
            is ListItem.Error -> None
            is ListItem.Ranking -> if (listItem == null) rankingParamState.value else ArticleListRankingDaily
            is ListItem.Loading -> lastParamState.value ?: MyPageHistory
            is ListItem.Empty -> if (listItem == null) rankingParamState.value else ArticleListRankingDaily
        }
    }

    suspend fun onScreenResumed() {
        eventFlow.emit(Unit)
        val current = contentState.value
        val hasDestination = isNavigable(destinationState.value)
        // Dialogs are shown only on Default content with no destination pending. Otherwise they
        // stay stored for a later resume.
        if (current == ListItem.Default && !hasDestination) {
            reflectPendingDialogs()
        }
    }

    /**
     * The add dialog is handled before the remove dialog. Each one runs its launch process for its
     * own class, then goes into its own state flow.
     */
    suspend fun reflectPendingDialogs() {
        pendingItem?.let {
            Timber.d("reflectPendingState")
            launchProcessService.runProcessForClass(it.javaClass, null)
            pendingContentState.value = it.updateProcessedTabsDialog
            // Clearing the event means the same dialog is published only once, even after repeated
            // resumes.
            pendingItem = null
        }

        pendingAction?.let {
            Timber.d("reflectPendingAction")
            launchProcessService.runProcessForClass(it.javaClass, null)
            pendingBadgeState.value = it.updateProcessedTabsDialog
            pendingAction = null
        }
    }

    companion object {
        /**
         * This when has no else branch, so a new ListItem must be mapped here and in screenNameOf
         * before the code compiles.
         */
        private fun footerItemOf(
            listItem: ListItem
        ): AnalyticsEvent = when (listItem) {
            ListItem.Default -> FooterHome.instance
            ListItem.Home -> FooterCampaign.instance
            ListItem.Category -> FooterTimeline.INSTANCE
            ListItem.Topic -> FooterTrend.INSTANCE
            ListItem.Error -> FooterFollow.instance
            ListItem.Ranking -> FooterFlash.instance
            ListItem.Loading -> FooterMypage.instance
            ListItem.Empty -> FooterRanking.instance
        }

        // A destination counts only when it leads somewhere other than the main screen.
        private fun isNavigable(
            destination: NewsDestination?
        ): Boolean = destination != null &&
            destination !is NoneDestination &&
            destination !is MainDestination
    }
}
