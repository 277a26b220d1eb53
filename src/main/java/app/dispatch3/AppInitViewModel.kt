/*
 * Drives the splash screen's start-up and reports the outcome only through uiStateFlow, whose
 * flags tell the screen where to go next. runInitialization runs a chain of checks in a fixed
 * order: first launch, Google Play services, remote config, stopped state, then forced update.
 * Each check that fails sets one flag and ends the run early. If all pass, it runs several
 * StartupTask jobs together, schedules the badge and keyword work, logs retention, and finally
 * picks one navigation flag. The init block starts this at construction, and StartupTask is handed
 * this instance so it can reach the public properties.
 */
package app.dispatch3

import ad.AdsRepository
import ad.AlloxSdk
import advertisement.AdvertisementLoader
import analytics.event.EventLaunch
import analytics.source.UpdateType
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ArticleFontSize
import app.analytics.AppStartupReporter
import app.analytics2.AnalyticsService
import app.callbacks2.RemoteConfigFetchUseCase
import app.callbacks2.RemoteConfigHolderOne
import app.config3.SharedInstance
import app.bravito.BraviToRefresher
import app.keyword.recommend.KeywordRecommendScheduler
import app.lottery2.LotteryResultHolder
import app.push.PushServiceInitializer
import app.push.PushSettingsCollector
import app.push.PushStatusFetchUseCase
import app.settings4.SettingRepositoryWrapper
import app.settings4.SettingsSaver
import app.startup.AppStartStateHolder
import app.startup.LaunchCountUseCase
import app.startup.LaunchInfoHolder
import app.startup.RemoteConfigHolder
import app.startup.UpdateTypeUseCase
import app.timeline4.RefreshTimelineUseCase
import app.usertab.TabSync
import app.usertab.UserTabAdFactory
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.messaging
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AppInitViewModel(
    val applicationContext: Context,
    val syncUserTabsUseCase: TabSync,
    private val initRemoteConfigUseCase: RemoteConfigFetchUseCase,
    private val getApplicationUpdateVersionUseCase: UpdateTypeUseCase,
    private val applicationConfig: SharedInstance,
    private val getAcceptTermsVersionUseCase: LaunchCountUseCase,
    private val initLotteryBadgeStatusUseCase: LotteryResultHolder,
    private val isApplicationStoppedStatusUseCase: RemoteConfigHolder,
    val initializeEditionsUseCase: RefreshTimelineUseCase,
    val subscribePushTopicsUseCase: PushStatusFetchUseCase,
    val loadFcmTokenUseCase: PushServiceInitializer,
    private val userPropertyHandler: AppStartupReporter,
    private val analyticsService: AnalyticsService,
    val registerPushKeyUseCase: PushSettingsCollector,
    val savedStateHandle: SavedStateHandle,
    private val setFirstLaunchTimeUseCase: AppStartStateHolder,
    private val getFirstLaunchTimeUseCase: LaunchInfoHolder,
    private val alloxService: AdsRepository,
    private val createAdsTimelineItemUseCase: UserTabAdFactory,
    private val syncArticleFontSizeUseCase: SettingRepositoryWrapper,
    private val setArticleFontSizeUseCase: SettingsSaver,
    private val getAdLoadingStartIdsUseCase: RemoteConfigHolderOne,
    private val advertisementService: AdvertisementLoader,
    private val initKeywordRecommendCountStartedUseCase: KeywordRecommendScheduler,
    val fetchBraviToUseCase: BraviToRefresher,
) : ViewModel() {

    // Jobs launched here are not tied to viewModelScope, so clearing the ViewModel does not cancel
    // them.
    val globalCoroutineScope: CoroutineScope = GlobalScope

    // The initial value reads the same saved-state key that runInitialization reads again when it
    // resets the state. A missing key counts as false.
    val uiStateFlow = MutableStateFlow(
        SplashUiState(isProgressOnly = savedStateHandle.get<Boolean>(PARAM_PROGRESS_ONLY) ?: false),
    )
    // Read-only view of uiStateFlow for the screen. Updates still go through uiStateFlow inside
    // this class.
    val uiStateLiveData: StateFlow<SplashUiState> = uiStateFlow.asStateFlow()

    init {
        // Runs on construction, so start-up begins as soon as the ViewModel is created.
        launchInitialization()
    }

    // Each call starts a new run in viewModelScope, so calling this again before a run ends gives
    // two runs at once. A failed run is recorded in the state's error (StartupTask's last case).
    fun launchInitialization() {
        viewModelScope.launch {
            StartupTask(this@AppInitViewModel, 6)(this)
        }
    }

    // The calls run one after another in the order written. Only reportFavoriteHistory has its
    // exceptions caught and sent to Crashlytics; a throw from any earlier call skips the rest and
    // reaches the caller.
    suspend fun runStartupSequence() {
        userPropertyHandler.setUserId(null)
        // Runs on a plain thread that is never joined, so the sequence continues without waiting
        // for it. The try block below does not catch its exceptions.
        Thread { userPropertyHandler.reportAdvertisingId() }.start()
        userPropertyHandler.reportDarkModeTheme()
        userPropertyHandler.reportAppConfig()
        userPropertyHandler.reportSelectedLocation()
        userPropertyHandler.reportPushSetting()
        userPropertyHandler.reportAutoLoginStatus()
        userPropertyHandler.reportNotificationSetting()
        userPropertyHandler.loadUserTabs()
        userPropertyHandler.loadTabSettings()
        userPropertyHandler.reportInstallState()
        userPropertyHandler.reportLaunchDate()
        userPropertyHandler.reportLaunchCount()
        userPropertyHandler.reportAccountState()
        userPropertyHandler.reportOsSetting()
        userPropertyHandler.reportPremiumState()
        try {
            userPropertyHandler.reportFavoriteHistory()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    suspend fun reportFirstLaunchDays() {
        // With no stored first-launch time nothing is logged. That time is saved on the run where
        // the launch count is zero.
        val firstLaunchTime = getFirstLaunchTimeUseCase.getFirstLaunchTimeMillis()
        if (firstLaunchTime != null) {
            val diff = System.currentTimeMillis() - firstLaunchTime
            // Adding one makes the day of the first launch day 1. For example, 30 hours after the
            // first launch: 108,000,000 ms becomes 1 day, plus 1 gives 2, which is in
            // retentionDays and logs EventLaunch(2).
            val days = TimeUnit.MILLISECONDS.toDays(diff) + 1L
            if (retentionDays.contains(days)) {
                analyticsService.logEvent(EventLaunch(days.toInt()))
            }
        }
    }

    suspend fun runInitialization(): kotlin.Result<kotlin.Unit> {
        try {
            val progressOnly = savedStateHandle.get<Boolean>(PARAM_PROGRESS_ONLY) ?: false
            // Replaces the whole state rather than copying it, so flags and codes from an earlier
            // run are cleared before this one sets new ones.
            uiStateFlow.value = SplashUiState(isProgressOnly = progressOnly)

            syncArticleFontSizeUseCase.settingRepository.loadFontSize()

            // getOrThrow turns a failed count into an exception, which the catch below returns as
            // a failure.
            val launchCount = getAcceptTermsVersionUseCase.countDataItems().getOrThrow()

            // On a first launch the run saves the install time and the NORMAL font size and goes
            // to the intro. Messaging, analytics, ads and remote config set-up are skipped for
            // this run.
            if (launchCount == 0) {
                setFirstLaunchTimeUseCase.saveFirstInstallTime()
                setArticleFontSizeUseCase.saveSettings(ArticleFontSize.NORMAL)
                uiStateFlow.update { it.copy(shouldNavigateToIntro = true) }
                return kotlin.Result.success(kotlin.Unit)
            }

            // Reached only when the launch count is not zero.
            Firebase.messaging.isAutoInitEnabled = true

            analyticsService.initialize()
            FirebaseCrashlytics.getInstance().log("initialize allox called")
            AlloxSdk.initialize(applicationContext, alloxService)

            // A non-zero status means Google Play services is missing or unusable
            val availabilityStatusCode =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext)
            if (availabilityStatusCode != 0) {
                // The status code is kept in the state so the screen can act on it. The run still
                // returns success.
                uiStateFlow.update { it.copy(googlePlayServiceAvailableStatusCode = availabilityStatusCode) }
                return kotlin.Result.success(kotlin.Unit)
            }

            // Runs before the stopped check and the update check below, which come after it in
            // this run.
            initRemoteConfigUseCase.fetchAndActivate()

            if (isApplicationStoppedStatusUseCase()) {
                uiStateFlow.update { it.copy(shouldNavigateToApplicationStopped = true) }
                return kotlin.Result.success(kotlin.Unit)
            }

            val versionCode = getApplicationUpdateVersionUseCase.getUpdateType().getOrThrow()
            // A forced update ends the run here. An optional update carries on and is only chosen
            // in the final navigation step.
            if (versionCode == UpdateType.FORCE) {
                uiStateFlow.update { it.copy(shouldNavigateToApplicationForceUpdate = true) }
                return kotlin.Result.success(kotlin.Unit)
            }

            // The GlobalScope job is not a child of this scope, so this block waits only for the
            // tab sync, editions, direct ads and push set-up. The reports then keep running after
            // the ViewModel is cleared.
            coroutineScope {
                launch { StartupTask(this@AppInitViewModel, 1)(this) }
                launch { StartupTask(this@AppInitViewModel, 2)(this) }
                launch { StartupTask(this@AppInitViewModel, 3)(this) }
                launch { StartupTask(this@AppInitViewModel, 4)(this) }
                globalCoroutineScope.launch { StartupTask(this@AppInitViewModel, 5)(this) }
            }

            // Runs only after the four child tasks above have finished.
            initLotteryBadgeStatusUseCase()
            initKeywordRecommendCountStartedUseCase.scheduleRefresh()

            reportFirstLaunchDays()

            // The first matching case wins, so an optional update takes priority over the terms
            // and main navigation flags.
            uiStateFlow.update { state ->
                when {
                    versionCode == UpdateType.OPTION -> {
                        state.copy(shouldNavigateToApplicationOptionUpdate = true)
                    }
                    launchCount < 1 -> {
                        state.copy(shouldNavigateToTermsAcceptUpdate = true)
                    }
                    else -> {
                        state.copy(shouldNavigateToMain = true)
                    }
                }
            }
            return kotlin.Result.success(kotlin.Unit)

        } catch (e: Throwable) {
            return kotlin.Result.failure(e)
        }
    }

    companion object {
        /**
         * The key read from SavedStateHandle both for the initial state and at the start of each
         * run.
         */
        private const val PARAM_PROGRESS_ONLY = "progress_only"

        // Days after the first launch on which a launch event is sent
        val retentionDays = listOf(2L, 3L, 7L, 14L)
    }
}
