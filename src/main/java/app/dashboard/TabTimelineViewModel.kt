/*
 * Holds the state and actions for one timeline tab, keyed by the tab id string. Most data reaches
 * the screen through one TimelineUiState flow: each collector copies in only its own field, so
 * sources update independently without overwriting each other. The init block wires the direct-ad
 * card and, for genre_top, the launch-process events. A caller must call launchInitialLoads to
 * start the top tab's banner, weather, fortune and lottery collectors. Five shortcut states are
 * built lazily by index, and two tracking methods report direct-ad clicks and impressions.
 */
package app.dashboard

import android.app.Application

import androidx.lifecycle.viewModelScope
import app.advert.AdLoadingStartRowProvider
import app.advert.AdvertisementRefresher
import app.advert.DisplayFlowProvider
import app.analytics.AppStartupReporter
import app.analytics.ScreenTracker
import app.analytics2.AnalyticsService
import app.analytics4.ClickTrackingViewModel
import app.asyncresult.WeatherDataStoreSource
import app.asyncresult.WeatherFetcher
import app.asyncresult.WeatherRepositoryHolder
import app.callbacks2.RemoteConfigHolderSeven
import app.coroutine3.LaRecommendSender
import app.dialog.condition.ProcessState
import app.bravito.BraviToFetcher
import app.bravito.BraviToHolder
import app.bravito.BraviToLoader
import app.imageload.ImageLoadState
import app.imageload.MetaData
import app.launch.LaunchHandler
import app.lottery2.LotteryDrawHolder
import app.lottery2.LotteryRepositoryHolder
import app.lottery2.LotteryResultHolder
import app.lottery2.RemoteConfigHolder
import app.nurturing.PromotionCondition
import app.nurturing.PromotionDisplayRecorder
import app.nurturing.PromotionRepositoryHolder
import app.screen.AnalyticsEvent
import app.screen.DirectAd
import app.screen.DirectAdFreeDisplay
import app.tabs2.TabId
import app.ranking.UserTab
import app.timeline4.AlreadyReadNewsObserver
import app.timeline4.CacheValidityChecker
import app.timeline4.SportsSubtabObserver
import app.timeline4.TimelineCacheRefresher
import app.timeline4.TimelineSyncer
import app.tutorial.StateMarker
import app.usertab.AdCardLoader
import app.usertab.GetUserTabUseCase
import app.usertab.PremierTabUseCase
import app.usertab.RemoveUserTabUseCase
import app.usertab.TimelineSyncTask
import app.usertab.UserTabFetcher
import app.usertab.UserTabHolder
import account.AccountStatusReader
import account.PointFlowFactory
import analytics.event.EventImpression
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.EventSource
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import coupon.CouponGateway
import coupon.CouponStore
import dialog.events.TutorialLotteryDialogTrigger
import fortune2.FortuneRepositoryProvider
import fortune2.FortuneRepositoryReader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import transfer.TransferRepositoryHolder
import transfer.TransferRepositoryWrapper
import advertisement.AdvertisementLoader

class TabTimelineViewModel(
    tabIdParam: String,
    val streamTimelineUseCase: SportsSubtabObserver,
    val preloadTimelineUseCase: TimelineSyncer,
    val clearTimelineCacheUseCase: TimelineCacheRefresher,
    val clearAdvertisementCacheUseCase: AdvertisementRefresher,
    val streamAlreadyReadArticlesUseCase: AlreadyReadNewsObserver,
    val isTimelineCacheValidUseCase: CacheValidityChecker,
    val advertisementService: AdvertisementLoader,
    val markUserTabAsVisitedUseCase: GetUserTabUseCase,
    val timelineItemClickHandler: SpecialTabMarker,
    val timelineItemInviewHandler: TimelineInviewTracker,
    val fetchWeatherUseCase: WeatherFetcher,
    val fetchWeatherLinkUseCase: WeatherRepositoryHolder,
    val streamPrefectureCityCodeNewerUseCase: WeatherDataStoreSource,
    streamFortuneUseCase: FortuneRepositoryReader,
    streamFortuneLinkUseCase: FortuneRepositoryProvider,
    val streamTransferUseCase: TransferRepositoryWrapper,
    val getTransferLinkUseCase: TransferRepositoryHolder,
    val streamDpointStatusUseCase: PointFlowFactory,
    val sendClickRecommendEventUseCase: LaRecommendSender,
    val unMarkUserTabAddNoticeBannerUseCase: RemoveUserTabUseCase,
    val getBannerVisibilityUseCase: CouponGateway,
    val setBannerVisibilityUseCase: CouponStore,
    getLotteryBadgeStatusUseCase: LotteryRepositoryHolder,
    val getLotteryLinkUseCase: LotteryDrawHolder,
    val initLotteryBadgeStatusUseCase: LotteryResultHolder,
    isDailyMissionIncreaseUseCase: RemoteConfigHolder,
    val streamAdvertisementList: DisplayFlowProvider,
    val getSpecialTabShortcutAreaUseCase: RemoteConfigHolderSeven,
    val getSpecialTabUseCase: PremierTabUseCase,
    getPreloadAdvertisementCountUseCase: AdLoadingStartRowProvider,
    val launchProcessService: LaunchHandler,
    val streamDaccountLoggedInUseCase: AccountStatusReader,
    shouldDisplayTutorialLotteryUseCase: StateMarker,
    val getKeywordAddPromotionUseCase: PromotionCondition,
    val setKeywordAddPromotionLastDisplayTimeUseCase: PromotionDisplayRecorder,
    val setKeywordAddPromotionNeverDisplayedUseCase: PromotionRepositoryHolder,
    val addUserTabUseCase: AdCardLoader,
    val deleteUserTabUseCase: TimelineSyncTask,
    val checkAddedTabFlagUseCase: UserTabFetcher,
    val errorDialogHandler: ScreenTracker,
    val userPropertyHandler: AppStartupReporter,
    streamUserTabUseCase: UserTabHolder,
    streamBraviToUseCase: BraviToHolder,
    val registerBraviToDisplayResultUseCase: BraviToFetcher,
    val registerBraviToOperateUseCase: BraviToLoader,
    val analyticsService: AnalyticsService,
    val application: Application,
) : ClickTrackingViewModel() {

    // Returns the TabId wrapped once from tabIdParam during construction.
    fun getTabInfo(): TabId = tabId

    private val tabId: TabId = TabId(tabIdParam)

    // Each shortcut state comes from ShortcutDataProvider with its index, 0 to 4. The provider
    // runs only when the delegating property is first read, not during construction.
    private val lazyFirstState =
        lazy(ShortcutDataProvider(this, 0))
    val firstState by lazyFirstState

    private val lazySecondState =
        lazy(ShortcutDataProvider(this, 1))
    val secondState by lazySecondState

    // A null row from the use case becomes 0, while a configured value such as 3 stays 3.
    private val preloadAdvertisementCount = run {
        val rawCount = getPreloadAdvertisementCountUseCase.getAdLoadingStartRow()
        rawCount ?: 0
    }

    private val lazyThirdState =
        lazy(ShortcutDataProvider(this, 2))
    val thirdState by lazyThirdState

    private val lazyFourthState =
        lazy(ShortcutDataProvider(this, 3))
    val fourthState by lazyFourthState

    // Starts from TimelineUiState.DEFAULT. Every writer in this class goes through update with
    // copy, so concurrent collectors each change only their own field atomically.
    private val _timelineUiState = MutableStateFlow(TimelineUiState.DEFAULT)

    // The flow collectors (WeatherLoader) update it in place.
    val timelineUiState: MutableStateFlow<TimelineUiState> = _timelineUiState

    // combine waits until both the fortune and its link have emitted once, then pairs the latest
    // of each on every later emission from either. The flow is cold, so nothing runs until
    // launchInitialLoads collects it.
    private val fortuneCombinedFlow = run {
        val combined = streamFortuneUseCase().combine(streamFortuneLinkUseCase())
        { fortune, fortuneLink ->
            fortune to fortuneLink
        }
        combined
    }

    // Pairs the lottery badge and the daily-mission flag in the same way as the fortune pair; it
    // is also collected only in launchInitialLoads.
    private val lotteryBadgeCombinedFlow = getLotteryBadgeStatusUseCase().combine(isDailyMissionIncreaseUseCase())
    { lotteryItem, isAdd ->
        lotteryItem to isAdd
    }

    private val lazyFifthState =
        lazy(ShortcutDataProvider(this, 4))
    val fifthState by lazyFifthState

    // Both visibility flags start hidden; within this class only launchInitialLoads on genre_top
    // sets the notice flag, to true.
    val userTabNoticeVisibility: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val userTabKeywordPromotionVisibility: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // The user tab stream runs only while something collects userTabs, since WhileSubscribed has
    // no timeout here. Readers see an empty list until its first emission.
    val userTabs: StateFlow<List<UserTab>> =
        streamUserTabUseCase().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = listOf(),
        )

    init {
        // 直接広告はトップタブのみ取得し、それ以外のタブでは初期状態のままにする
        val braviToDisplayResultExtra = when(tabIdParam) {
            "genre_top" -> streamBraviToUseCase()
            else -> MutableStateFlow(ImageLoadState.Idle)
        }
        // On tabs other than the top tab this applies Idle exactly once and never changes
        // it.
        braviToDisplayResultExtra.onEach { result ->
            _timelineUiState.update {
                // Only the braviTo field is replaced, so fields written by other sources survive.
                it.copy(braviTo = result)
            }

        }.launchIn(viewModelScope)
        // Every launch-process event re-runs the check below, which reads the current replay cache
        // and process list rather than the event itself.
        if (tabIdParam == "genre_top") {
            launchProcessService.events
                .onEach {
                    awaitProcessStartReady()
                }.launchIn(viewModelScope)
        }
    }

    suspend fun awaitProcessStartReady() {
        // Logs the tab id at error level on each call.
        Timber.e(tabId.id)
        // 抽選チュートリアルの起動処理が登録されていなければ何もしない
        if (launchProcessService.events.replayCache
                .filterIsInstance<TutorialLotteryDialogTrigger>()
                .firstOrNull() == null
        ) {
            // replayCache holds only events still kept in the shared flow's replay buffer, so a
            // trigger already dropped from that buffer is not seen here.
            return
        }
        // 起動処理が開始済みならチュートリアルを表示する
        if (launchProcessService.processes
                .firstOrNull { it.getWorkerClass() == TutorialLotteryDialogTrigger::class.java }?.state == ProcessState.STARTED
        ) {
            // This method only ever sets the flag to true; turnOffDailyLotteryTutorial clears it.
            // If no process has the trigger's worker class, the ?. lookup yields null, which is
            // not STARTED, so nothing changes.
            _timelineUiState.update { currentState ->
                currentState.copy(shouldDisplayDailyLotteryTutorial = true)
            }
        }
    }

    // Each call launches a new set of coroutines whose collectors run until viewModelScope is
    // cancelled. One call per view model therefore keeps a single collector per source.
    fun launchInitialLoads() {
        if (tabId.id == "genre_top") {
            val scope = viewModelScope
            // Each source gets its own coroutine because collect suspends for as long as its flow
            // emits, which would block any later step placed in the same coroutine.
            scope.launch {
                // Set unconditionally, whatever the previous value was.
                userTabNoticeVisibility.update { true }
            }
            scope.launch {
                getBannerVisibilityUseCase().collect { bannerVisible ->
                    _timelineUiState.update {
                        it.copy(bannerVisible = bannerVisible)
                    }
                }
            }
            scope.launch {
                // The weather card follows the city code in force (WeatherLoader's default kind).
                streamPrefectureCityCodeNewerUseCase().collect(WeatherLoader(this@TabTimelineViewModel, 5))
            }
            scope.launch {
                fortuneCombinedFlow.collect({ (fortune, fortuneLink) ->
                    _timelineUiState.update {
                        // The fortune card is replaced as a whole: the fortune and its link.
                        it.copy(fortuneData = FortuneData(fortune, fortuneLink))
                    }
                })
            }

            scope.launch {
                // Runs in its own coroutine, so it does not wait for the banner collector above.
                setBannerVisibilityUseCase(BannerVisibilityStatus.DISPLAYABLE)
            }
            scope.launch {
                lotteryBadgeCombinedFlow.collect({ (lotteryItem, isAdd) ->
                    _timelineUiState.update {
                        // Each emission replaces lotteryData with the latest pair of badge item
                        // and daily-mission flag.
                        it.copy(lotteryData = LotteryData(lotteryItem, isAdd))
                    }

                })
            }
            scope.launch {
                // Launched after the badge collector, but as separate coroutines their work is not
                // ordered by this code.
                initLotteryBadgeStatusUseCase()
            }
        }
        // Checked separately from genre_top, and a tab id matches at most one of the two.
        if (tabId.id == "feature_24") {
            viewModelScope.launch {
                getLotteryLinkUseCase()
            }
        }
    }

    suspend fun trackBraviToOperate(screenName: ScreenName, metaData: MetaData?) {
        // A null metaData tracks DirectAdFreeDisplay.INSTANCE and returns before sendClick. Any
        // non-null metaData tracks DirectAd.instance and then sends the click with that metaData.
        val analyticsEvent: AnalyticsEvent = when(metaData) {
            null -> DirectAdFreeDisplay.INSTANCE
            else -> DirectAd.instance
        }
        val cardEvent = EventTransition(screenName, EventSource, null, analyticsEvent, userAction = UserAction.Click)
        // The transition event is sent in both cases, before the optional click registration.
        analyticsService.track(cardEvent)
        val operate = metaData ?: return
        registerBraviToOperateUseCase.sendClick(operate)
    }

    // This follows the same null rule as trackBraviToOperate, but sends an impression event
    // instead of a transition event.
    suspend fun trackBraviToDisplayResult(screenName: ScreenName, metaData: MetaData?) {
        val analyticsEvent: AnalyticsEvent = when(metaData) {
            null -> DirectAdFreeDisplay.INSTANCE
            else -> DirectAd.instance
        }
        val cardEvent = EventImpression(screenName, analyticsEvent)
        analyticsService.track(cardEvent)
        val operate = metaData ?: return
        // Runs only when metaData is present, after the impression has already been tracked.
        registerBraviToDisplayResultUseCase.sendImpression(operate)
    }

    /** The daily lottery tutorial was shown: its launch process is marked shown (store, notification) and finished. */
    fun onDailyLotteryTutorialShowed() {
        viewModelScope.launch {
            // Both calls share one coroutine, so the class-based run starts only after
            // runStartedProcess returns.
            launchProcessService.runStartedProcess(TutorialLotteryDialogTrigger())
            launchProcessService.runProcessForClass(TutorialLotteryDialogTrigger::class.java, null)
        }
    }

    /** Closes the daily lottery tutorial. */
    fun turnOffDailyLotteryTutorial() {
        // Clears only the flag and leaves the launch processes as they are.
        _timelineUiState.update { it.copy(shouldDisplayDailyLotteryTutorial = false) }
    }

    fun launchUserTabRefresh() {
        viewModelScope.launch {
            // Clearing selectedTabId to null is the whole refresh here. update itself does not
            // suspend, so the launch only hands the write to the scope.
            _timelineUiState.update { currentState ->
                currentState.copy(selectedTabId = null)
            }
        }
    }
}
