/*
 * Runs the splash-screen startup sequence when created and reports its outcome as flags in a
 * SplashUiState. initialize passes through gates in order: terms acceptance, Play services, the
 * remote-config stopped status and a forced update. Each failed gate sets one flag and ends the
 * run. After the last gate, tab sync, editions, push setup and user properties run concurrently,
 * and the sequence waits for all of them before choosing optional update, terms update or
 * navigation to main. Any exception ends up in the state's error field, and start can be called
 * again because each run resets the state first.
 */
package com.ixvano.android.dmenunews.ui.feature.splash

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bp.SplashUiState
import cl.UpdateType
import cn.SyncUserTabsUseCase
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import el.GetAcceptTermsVersionUseCase
import el.GetApplicationUpdateVersionUseCase
import el.GetFirstLaunchTimeUseCase
import el.IsApplicationStoppedStatusUseCase
import el.SetFirstLaunchTimeUseCase
import hl.ApplicationConfig
import hm.LoadFcmTokenUseCase
import hm.RegisterPushKeyUseCase
import hm.SubscribePushTopicsUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mm.InitRemoteConfigUseCase
import on.UserPropertyHandler
import qm.SyncArticleFontSizeUseCase
import tm.InitializeEditionsUseCase
import wh.AlloxService
import wh.initializeAllox
import xh.AnalyticsService
import yh.DaysSinceFirstLaunchEvent
import yl.InitLotteryBadgeStatusUseCase
import java.util.concurrent.TimeUnit

@HiltViewModel
class SplashViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val syncUserTabsUseCase: SyncUserTabsUseCase,
    private val initRemoteConfigUseCase: InitRemoteConfigUseCase,
    private val getApplicationUpdateVersionUseCase: GetApplicationUpdateVersionUseCase,
    private val applicationConfig: ApplicationConfig,
    private val getAcceptTermsVersionUseCase: GetAcceptTermsVersionUseCase,
    private val initLotteryBadgeStatusUseCase: InitLotteryBadgeStatusUseCase,
    private val isApplicationStoppedStatusUseCase: IsApplicationStoppedStatusUseCase,
    private val initializeEditionsUseCase: InitializeEditionsUseCase,
    private val subscribePushTopicsUseCase: SubscribePushTopicsUseCase,
    private val loadFcmTokenUseCase: LoadFcmTokenUseCase,
    private val userPropertyHandler: UserPropertyHandler,
    private val analyticsService: AnalyticsService,
    private val registerPushKeyUseCase: RegisterPushKeyUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val setFirstLaunchTimeUseCase: SetFirstLaunchTimeUseCase,
    private val getFirstLaunchTimeUseCase: GetFirstLaunchTimeUseCase,
    private val alloxService: AlloxService,
    private val syncArticleFontSizeUseCase: SyncArticleFontSizeUseCase
) : ViewModel() {

    /**
     * Used only for the concurrent user-property task in initialize.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * progressOnly comes from the saved-state key "progress_only" and defaults to false if the key
     * is absent.
     */
    private val _uiState = MutableStateFlow(
        SplashUiState(progressOnly = savedStateHandle.get<Boolean>("progress_only") ?: false)
    )
    val uiState: StateFlow<SplashUiState> = _uiState.asStateFlow()

    init {
        // Startup begins as soon as the ViewModel is created, without waiting for the UI.
        start()
    }

    private suspend fun updateUserProperties() {
        userPropertyHandler.setUserId(null)
        // The advertising-ID property is sent on a separate thread that nobody waits for. The
        // other calls run in order on the calling coroutine.
        Thread { userPropertyHandler.sendAdvertisingIdProperty() }.start()
        userPropertyHandler.sendPreferenceProperties()
        userPropertyHandler.sendTabProperties()
        userPropertyHandler.sendEditionProperties()
        userPropertyHandler.sendPushProperty(null)
        userPropertyHandler.sendFontSizeProperty(null)
        userPropertyHandler.sendLocationProperty(null)
        userPropertyHandler.sendLoginProperty()
        userPropertyHandler.sendWidgetProperty()
    }

    fun start() {
        // Each call launches a new run in viewModelScope. A failed Result is copied into the error
        // field while the other flags stay as they are.
        viewModelScope.launch {
            initialize().onFailure { e -> _uiState.update { it.copy(error = e) } }
        }
    }

    private suspend fun sendFirstLaunchDaysEvent() {
        // first() takes only the stored value as it is now and does not keep observing.
        val firstLaunchTime = getFirstLaunchTimeUseCase().first()
        if (firstLaunchTime != null) {
            // Day count is 1-based: the day of the first launch is day 1.
            val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstLaunchTime) + 1L
            // Example: 36 hours after the first launch, toDays gives 1, so days is 2 and the event
            // is logged. After 4 days days is 5, which is not in the list, so nothing is logged.
            if (FIRST_LAUNCH_DAYS_TO_LOG.contains(days)) {
                analyticsService.logEvent(DaysSinceFirstLaunchEvent(days.toInt()))
            }
        }
    }

    private suspend fun initialize(): Result<Unit> = runCatching {
        // Replaces the whole state, so a retry clears the error and flags from a previous run.
        _uiState.value = SplashUiState(progressOnly = savedStateHandle.get<Boolean>("progress_only") ?: false)
        syncArticleFontSizeUseCase()

        // getOrThrow rethrows a failure inside runCatching, so it becomes the state's error.
        val acceptTermsVersion = getAcceptTermsVersionUseCase().getOrThrow()
        if (acceptTermsVersion == 0) {
            // Terms have never been accepted: this is the first launch.
            setFirstLaunchTimeUseCase()
            _uiState.update { it.copy(showTerms = true) }
            return@runCatching
        }

        // This point is reached only once terms have been accepted, so collection is enabled only
        // for users who accepted them.
        FirebaseInAppMessaging.getInstance().isAutomaticDataCollectionEnabled = true
        analyticsService.enableCollection()
        FirebaseCrashlytics.getInstance().log("initialize allox called")
        initializeAllox(context, alloxService)

        val playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // Any status other than SUCCESS is stored as its raw code, and the run stops before remote
        // config is loaded.
        if (playServicesStatus != ConnectionResult.SUCCESS) {
            _uiState.update { it.copy(playServicesErrorCode = playServicesStatus) }
            return@runCatching
        }

        // Awaited before the stopped-status and update-version checks that follow.
        initRemoteConfigUseCase()
        if (isApplicationStoppedStatusUseCase()) {
            _uiState.update { it.copy(showApplicationStopped = true) }
            return@runCatching
        }

        // Kept for the final decision: FORCE stops the run here, and OPTION is handled only after
        // all startup work has finished.
        val updateType = getApplicationUpdateVersionUseCase().getOrThrow()
        if (updateType == UpdateType.FORCE) {
            _uiState.update { it.copy(showForceUpdate = true) }
            return@runCatching
        }

        // coroutineScope returns only when all five children finish. If one throws, its siblings
        // are cancelled and the exception reaches runCatching.
        coroutineScope {
            launch { syncUserTabsUseCase() }
            launch { initializeEditionsUseCase() }
            launch { subscribePushTopicsUseCase() }
            launch {
                // Inside this child the FCM token is loaded before the push key is registered. The
                // other children do not wait for each other.
                loadFcmTokenUseCase()
                registerPushKeyUseCase()
            }
            launch(ioDispatcher) { updateUserProperties() }
        }
        // Runs only after every concurrent task above has completed.
        initLotteryBadgeStatusUseCase()
        sendFirstLaunchDaysEvent()

        // Optional update takes precedence over a terms update. For example, with OPTION and
        // accepted version 1 while termsVersion is 2, only showOptionalUpdate is set, and
        // navigateToMain is set only when neither applies.
        _uiState.update { state ->
            if (updateType == UpdateType.OPTION) {
                state.copy(showOptionalUpdate = true)
            } else if (acceptTermsVersion < applicationConfig.termsVersion) {
                state.copy(showTermsUpdate = true)
            } else {
                state.copy(navigateToMain = true)
            }
        }
    }

    companion object {
        // Days since the first launch on which a launch event is logged.
        private val FIRST_LAUNCH_DAYS_TO_LOG = listOf(2L, 3L, 7L, 14L)
    }
}
