/*
 * Holds the home screen's tab state. It streams the user's tabs, picks the selected tab from a
 * pending deep link, and merges the tabs with dialog flags into one GenreTabUiState. A dialog flag
 * is raised when the launch handler's event stream delivers a matching DialogEvent, after the
 * handler is told that process started. The turnOff methods lower a flag and then ask the handler
 * to run the process for that event class. Startup work starts in init and runs in viewModelScope.
 * A transition event is also logged when a recommendation opened from a push is clicked.
 */
package app.home

import app.analytics2.AnalyticsService
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import account.AccountStatusReader
import dialog.events.ShowForceUpdateTabAddDialog
import dialog.events.DAccountLoginDialogTrigger
import dialog.events.ShowForceUpdateTabRemoveDialog
import dialog.events.DialogEvent
import dialog.events.ShowTutorialLoginPromotion
import dialog.events.ShowKeywordRecommend
import dialog.events.ShowTutorialTabOrderDialog
import app.analytics.ScreenTracker
import app.analytics.AppStartupReporter
import app.keyword.recommend.KeywordRecommendExpiryUseCase
import app.keyword.recommend.KeywordRecommendRefreshUseCase
import app.keyword.model.KeywordRecommendDialogData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.launch.LaunchHandler
import app.marketing.MarketingCampaignUseCase
import app.screen.PushNotificationArticle
import app.screen.PushType
import app.callbacks2.GetSportsSubtabUseCase
import app.ranking.UserTab
import timber.log.Timber
import app.links.TabRouter
import app.tutorial.TutorialRemoteConfigRepositoryImpl
import app.usertab.AdCardLoader
import app.usertab.UserTabFetcher
import app.usertab.TimelineSyncTask
import app.usertab.StreamUserTabUseCase
import app.dispatch7.ViewStateHolder
import app.event.UiEvent

/**
 * streamUserTabUseCase and deepLinkMainPendingFlow are used only while the flows below are built,
 * so they are not kept as fields.
 */
internal class MainTabViewModel(
    application: Application,
    streamUserTabUseCase: StreamUserTabUseCase,
    deepLinkMainPendingFlow: ViewStateHolder,
    private val retryAchieveMissionUseCase: MarketingCampaignUseCase,
    private val getSportsSubtabUseCase: GetSportsSubtabUseCase,
    private val addUserTabUseCase: AdCardLoader,
    private val analyticsService: AnalyticsService,
    private val savedStateHandle: SavedStateHandle,
    private val launchProcessService: LaunchHandler,
    private val getTutorialLoginTextUseCase: TutorialRemoteConfigRepositoryImpl,
    private val streamDaccountLoggedInUseCase: AccountStatusReader,
    private val deleteUserTabUseCase: TimelineSyncTask,
    private val checkAddedTabFlagUseCase: UserTabFetcher,
    private val resetKeywordRecommendSkipUseCase: KeywordRecommendRefreshUseCase,
    private val markKeywordRecommendNeverDisplayedUseCase: KeywordRecommendExpiryUseCase,
    private val errorDialogHandler: ScreenTracker,
    private val userPropertyHandler: AppStartupReporter,
) : AndroidViewModel(application) {

    private val externalScope: CoroutineScope = GlobalScope

    var hasLoaded = false

    /**
     * Obtained once at construction, so every flow below builds on this same Flow instance.
     */
    private val userTabFlow: Flow<List<UserTab>> = streamUserTabUseCase()
    private val recommendFlow = MutableStateFlow(KeywordRecommendState())
    /**
     * Reduces tabs to their id strings and drops repeats: renaming a tab leaves the id list equal
     * and emits nothing, while adding, removing or reordering tabs emits.
     */
    private val userTabsFlow = userTabFlow
        .map { tabs -> tabs.map { it.id.id } }
        .distinctUntilChanged()
    /**
     * Pairs the pending tab id with the current ids and emits the id only if it is among the
     * user's tabs. The pending id is null unless the pending state is a NewsTabNavigation.
     * Example: pending "b" with tabs [a, c] emits nothing, and once the tabs become [a, b, c] it
     * emits "b". distinctUntilChanged drops the repeat when the tabs change again but the pending
     * id stays "b".
     */
    private val deepLinkFlow = combine(deepLinkMainPendingFlow.state.map { (it as? app.navigation.NewsTabNavigation)?.tabId }, userTabsFlow) { pending, tabIds ->
        pending to tabIds
    }
        .mapNotNull { (pending, tabIds) -> pending?.takeIf { it in tabIds } }
        .distinctUntilChanged()
    private val addTabEvent = MutableStateFlow(false)
    private val deleteTabEvent = MutableStateFlow(false)
    private val loginEvent = MutableStateFlow(false)
    private val logoutEvent = MutableStateFlow(false)
    private val retryEvent = MutableStateFlow(false)
    private val keywordDialogEvent = MutableStateFlow<KeywordRecommendDialogData?>(null)
    /**
     * Written by the screen; its value becomes deleteTabKeyword in tabUiState.
     */
    val pendingTabState = MutableStateFlow<String?>(null)
    // Raised by the tab order tutorial's launch process (ShowTutorialTabOrderDialog); the home screen shows the tutorial while it holds.
    val tabOrderTutorialEvent = MutableStateFlow(false)

    // Selected tab id; falls back to the genre top tab until a tab is resolved.
    val genreTopFlow: StateFlow<String> = combine(
        deepLinkFlow,
        userTabsFlow,
        recommendFlow
    ) { deepLinkTabId, tabIds, _ ->
        deepLinkTabId.takeIf { it in tabIds }
    }
        .filterNotNull()
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Lazily, "genre_top")

    /**
     * Combines nine flows through the vararg overload, so args is an array and each slot is cast
     * by position; reordering the inputs means reordering the indexes too. combine emits only
     * after every input has a value. The state flows have one at once, so the state leaves Loading
     * once userTabFlow first emits. Upstream collection stops five seconds after the last
     * subscriber leaves.
     */
    val tabUiState: StateFlow<GenreTabUiState> =
        combine(
            genreTopFlow,
            userTabFlow,
            addTabEvent,
            deleteTabEvent,
            loginEvent,
            logoutEvent,
            pendingTabState,
            retryEvent,
            keywordDialogEvent,
        ) { args ->
            @Suppress("UNCHECKED_CAST")
            GenreTabUiState.Loaded(
                selectedTabId = args[0] as String,
                tabs = args[1] as List<UserTab>,
                showAddTabDialog = args[2] as Boolean,
                showDeleteTabDialog = args[3] as Boolean,
                showLoginDialog = args[4] as Boolean,
                showDAccountLoginDialog = args[5] as Boolean,
                deleteTabKeyword = args[6] as String?,
                showDAccountSyncErrorDialog = args[7] as Boolean,
                showAutoKeywordRecommendDialog = args[8] as KeywordRecommendDialogData?,
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), GenreTabUiState.Loading)

    private val _logoutEventFlow = MutableSharedFlow<UiEvent>()
    private val logoutEvents: SharedFlow<UiEvent> = _logoutEventFlow
    private val _userEvents = MutableSharedFlow<UiEvent>()
    val userEvents: SharedFlow<UiEvent> = _userEvents

    /**
     * The three jobs start in this order but run concurrently in viewModelScope, and they are
     * cancelled when that scope ends.
     */
    init {
        viewModelScope.launch { retryAchieveMissionUseCase.fetchCampaignResult() }
        // onEach suspends until handleEvent returns, so events are handled one at a time in the
        // order they arrive.
        launchProcessService.events
            .onEach { handleEvent(it) }
            .launchIn(viewModelScope)
        viewModelScope.launch { resetKeywordRecommendSkipUseCase.refresh() }
    }

    /**
     * Each handled case reports the process as started to the launch handler before raising its
     * flag. Unknown event types are only logged, and no process is reported for them.
     */
    suspend fun handleEvent(event: DialogEvent) {
        Timber.d("handleEvent: $event")
        when (event) {
            is ShowForceUpdateTabAddDialog -> {
                Timber.d("ShowForceUpdateTabAddDialog")
                launchProcessService.runStartedProcess(event)
                // Emitting on a MutableStateFlow does not suspend, and emitting true while the
                // flag is already true changes nothing, because state flows skip equal values.
                addTabEvent.emit(true)
            }
            is ShowForceUpdateTabRemoveDialog -> {
                Timber.d("ShowForceUpdateTabRemoveDialog")
                launchProcessService.runStartedProcess(event)
                deleteTabEvent.emit(true)
            }
            is ShowTutorialLoginPromotion -> {
                Timber.d("ShowTutorialLoginPromotion")
                launchProcessService.runStartedProcess(event)
                loginEvent.emit(true)
            }
            is DAccountLoginDialogTrigger -> {
                Timber.d("DAccountLoginDialogTrigger")
                launchProcessService.runStartedProcess(event)
                // This trigger raises retryEvent, which feeds showDAccountSyncErrorDialog in
                // tabUiState.
                retryEvent.emit(true)
            }
            is ShowTutorialTabOrderDialog -> {
                launchProcessService.runStartedProcess(event)
                tabOrderTutorialEvent.emit(true)
            }
            is ShowKeywordRecommend -> {
                Timber.d("ShowKeywordRecommend")
                launchProcessService.runStartedProcess(event)
                // The event's dialog data becomes showAutoKeywordRecommendDialog in tabUiState.
                keywordDialogEvent.emit(event.dialogData)
            }
            else -> {
                Timber.d("unhandled event")
            }
        }
    }

    /** Closes the tab order tutorial; its launch process finishes, so the launch processes after it run. */
    fun turnOffTutorialTabOrder() {
        // The flag is lowered before the handler is asked to run the process. Both steps run in
        // viewModelScope, so they are dropped if the ViewModel is cleared first.
        viewModelScope.launch {
            tabOrderTutorialEvent.emit(false)
            launchProcessService.runProcessForClass(ShowTutorialTabOrderDialog::class.java, null)
        }
    }

    /** Closes the login promotion tutorial; its launch process finishes, so the launch processes after it run. */
    fun turnOffTutorialLoginPromotion() {
        viewModelScope.launch {
            loginEvent.emit(false)
            launchProcessService.runProcessForClass(ShowTutorialLoginPromotion::class.java, null)
        }
    }

    /**
     * Closes the d-account login dialog (its launch process's trigger raises retryEvent); its launch process finishes,
     * so the launch processes after it run.
     */
    fun turnOffDAccountLoginDialog() {
        viewModelScope.launch {
            retryEvent.emit(false)
            launchProcessService.runProcessForClass(DAccountLoginDialogTrigger::class.java, null)
        }
    }

    /** The login promotion's title and text from remote config (tutorial_view_list's login). */
    fun getTutorialLoginText(): Pair<String?, String?> = getTutorialLoginTextUseCase.loginText()

    /**
     * Returns without logging when pushType is null. Otherwise it waits for the first list
     * userTabFlow emits, looks up the tab with a matching id, and logs a transition from the
     * push's screen name to the tab's route. Example: tabId "x" missing from that list gives
     * tabName "", and the route is still built from "x".
     */
    suspend fun sendRecommendClickEvent(pushType: PushType?, tabId: String) {
        Timber.d("sendRecommendClickEvent: $pushType")
        if (pushType == null) return
        val from = com.bumptech.glide.PushScreenNames.screenNameOf(pushType)
        val tabName = userTabFlow.first()
            .firstOrNull { it.id.id == tabId }
            ?.name
            ?: ""
        val to = TabRouter.tabForKeyword(tabId, tabName, null)
        analyticsService.logEvent(
            EventTransition(
                from,
                to,
                buttonId = PushNotificationArticle.INSTANCE
            )
        )
    }

    companion object
}
