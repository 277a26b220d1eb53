/*
 * Runs an ordered list of launch-time workers that can emit dialog events, one launch at a time.
 * For each launch intent, onLaunchIntent sorts the intent into a LaunchProcessCondition, bumps
 * launch counters, waits out any pending deep link, resets every worker and walks the list. The
 * walk skips everything while a worker is ONGOING and stops at the first worker whose run returns
 * false. The main screen collects events and calls runStartedProcess, which moves the matching
 * worker from STARTED to ONGOING. processMutex keeps onLaunchIntent and waitForStartup from
 * overlapping, and waitForStartup needs onLaunchIntent to have set globalDeeplinkFlow first.
 */
package app.launch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.article.ArticleFontSizeViewModel
import app.dialog.condition.BaseWorker
import app.dialog.condition.DAccountLoginDialogCondition
import app.dialog.condition.DmenuInfoSyncTask
import app.dialog.condition.EvaluationDialogInteractor
import app.dialog.condition.FontSizeTutorialTask
import app.dialog.condition.KeywordRecommendSkipTrigger
import app.dialog.condition.MissionTargetEventTrigger
import app.dialog.condition.MyListIntroDialogCondition
import app.dialog.condition.OpenAppCountEventTrigger
import app.dialog.condition.PendingTabsUpdater
import app.dialog.condition.ProcessState
import app.dialog.condition.PushPermissionWorker
import app.dialog.condition.TabMoveEventTrigger
import app.dialog.condition.TabsCleanupWorker
import app.dialog.condition.TutorialLoginPromotionTrigger
import app.dialog.condition.TutorialLotteryDialogCondition
import app.dialog.condition.TutorialPushScheduler
import app.dialog.condition.TutorialTabOrderWorker
import app.startup.LaunchInfoUseCase
import app.dispatch7.DeepLink
import app.dispatch7.ViewStateHolder
import app.tutorial.LaunchCountTutorialGate
import app.tutorial.TutorialLaunchCountHolder
import dialog.events.DialogEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.LogHolder
import java.util.concurrent.atomic.AtomicBoolean

class LaunchHandler constructor(
    showEvaluationDialogProcess: EvaluationDialogInteractor,
    showRequestPushPermissionDialogProcess: PushPermissionWorker,
    sendAnalyticsForInAppMessageProcess: OpenAppCountEventTrigger,
    showTabSortTutorialProcess: TutorialTabOrderWorker,
    showLoginTutorialProcess: TutorialLoginPromotionTrigger,
    showDailyLotteryTutorialProcess: TutorialLotteryDialogCondition,
    showMyListIntroDialogProcess: MyListIntroDialogCondition,
    showForceUpdateAddTabDialogProcess: TabsCleanupWorker,
    showForceUpdateRemoveTabDialogProcess: PendingTabsUpdater,
    registerTutorialPushProcess: TutorialPushScheduler,
    updateFlagTutorialFontSizeProcess: FontSizeTutorialTask,
    updateByDmenuInfoIfNewerProcess: DmenuInfoSyncTask,
    sendAnalyticsForTabMovementInAppMessageProcess: TabMoveEventTrigger,
    showKeywordRecommendProcess: KeywordRecommendSkipTrigger,
    sendAnalyticsForMissionInAppMessageProcess: MissionTargetEventTrigger,
    showDAccountLoginDialogProcess: DAccountLoginDialogCondition,
    private val countUpLaunchCountUseCase: LaunchInfoUseCase,
    private val incrementTutorialLaunchCountUseCase: LaunchCountTutorialGate,
    private val incrementNurturingLaunchCountUseCase: TutorialLaunchCountHolder,
    private val deepLinkMainPendingFlow: ViewStateHolder
) {
    /**
     * A late collector still gets the last two events; onLaunchIntent clears this cache so events
     * from an earlier launch are not replayed.
     */
    private val intentChannel = MutableSharedFlow<DialogEvent>(replay = 2)
    private val intentChannelFlow = intentChannel.asSharedFlow()

    /** The dialog events the processes emit; the main screen shows each and calls runStartedProcess. */
    val events: SharedFlow<DialogEvent> get() = intentChannelFlow

    /**
     * Assigned only in onLaunchIntent, so calling waitForStartup before any launch intent throws
     * UninitializedPropertyAccessException.
     */
    lateinit var globalDeeplinkFlow: StateFlow<*>

    /**
     * The order is the priority: executeProcesses walks front to back, and a worker that stops the
     * walk holds back every entry after it.
     */
    val processes: List<BaseWorker> = listOf(
        registerTutorialPushProcess,
        updateFlagTutorialFontSizeProcess,
        updateByDmenuInfoIfNewerProcess,
        showRequestPushPermissionDialogProcess,
        showDAccountLoginDialogProcess,
        showTabSortTutorialProcess,
        showLoginTutorialProcess,
        showDailyLotteryTutorialProcess,
        showMyListIntroDialogProcess,
        showKeywordRecommendProcess,
        showForceUpdateAddTabDialogProcess,
        showForceUpdateRemoveTabDialogProcess,
        sendAnalyticsForInAppMessageProcess,
        sendAnalyticsForTabMovementInAppMessageProcess,
        sendAnalyticsForMissionInAppMessageProcess,
        showEvaluationDialogProcess
    )

    /**
     * Volatile because runProcessForClass reads this outside processMutex while the locked methods
     * replace it.
     */
    @Volatile
    var launchState = LaunchProcessCondition(
        false,
        false
    )
    val processMutex = Mutex()
    val initialized = AtomicBoolean(false)

    /**
     * Looks up the first worker for launchType and returns without a walk if it is FINISHED. With
     * no match, nothing is restored but the walk still runs. This method does not take
     * processMutex.
     */
    suspend fun runProcessForClass(launchType: Class<*>, params: Bundle?) {
        LogHolder.logger.logError()
        val target = processes.find { it.getWorkerClass() == launchType }
        if (target?.state == ProcessState.FINISHED) {
            return
        }
        target?.restoreFromBundle(params)
        executeProcesses()
    }

    suspend fun executeProcesses() {
        // While a dialog is ONGOING nothing runs; the next call starts again from the head of the
        // list.
        if (processes.any { it.state == ProcessState.ONGOING }) {
            return
        }
        LogHolder.logger.logError()
        for (process in processes) {
            LogHolder.logger.logError()
            // The worker gets the launch condition and the whole list, so its decision can depend
            // on the other workers' states.
            val shouldRun = process.runIfNotStarted(launchState, processes)
            LogHolder.logger.logError()
            if (shouldRun) {
                // The callback forwards the worker's events to the shared flow; a false result
                // stops the loop so later workers wait for a later walk.
                if (!process.run { event -> intentChannel.emit(event) }) {
                    break
                }
            }
        }
    }

    /**
     * Uses lock/unlock with finally instead of withLock, so the mutex is released even if a use
     * case or a worker throws.
     */
    internal suspend fun onLaunchIntent(intent: Intent, deeplinkFlow: MutableStateFlow<*>) {
        processMutex.lock()
        try {
            globalDeeplinkFlow = deeplinkFlow
            initialized.set(true)

            intentChannel.resetReplayCache()

            val isLauncher = intent.categories?.contains("android.intent.category.LAUNCHER") == true
            val isFromTutorial = intent.getBooleanExtra("EXTRA_OPEN_FROM_TUTORIAL", false)
            // Either push extra vetoes the run, whatever the other flags say.
            val isFromPush = intent.getBundleExtra("EXTRA_OPEN_PUSH_FA_EVENT") != null || intent.getBundleExtra("EXTRA_SEND_PUSH_SERVICE_PARAMS") != null
            val isValidDeepLink = isValidDeepLink(intent.getData())
            val isDirectLaunch = intent.getData() == null && !isFromTutorial
            // Example: a launcher intent carrying EXTRA_OPEN_PUSH_FA_EVENT gives true && !true =
            // false. An intent with data news?id=123 and no launcher category gives false, because
            // that link is invalid and data is present.
            val isExecutionAllowed = (isLauncher || isValidDeepLink || isDirectLaunch) && !isFromPush

            LogHolder.logger.logError()
            launchState = LaunchProcessCondition(isExecutionAllowed, isFromTutorial)

            // The launch count only grows on a launch with no data URI that is not from the
            // tutorial.
            if (isDirectLaunch) {
                LogHolder.logger.logError()
                countUpLaunchCountUseCase.fetchLaunchInfo()
            } else {
                LogHolder.logger.logError()
            }

            if (launchState.isLaunchedFromLocalNotification || isDirectLaunch) {
                LogHolder.logger.logError()
                // The balloon count is cleared alongside both tutorial counter increments, so the
                // balloon can show again on this launch.
                ArticleFontSizeViewModel._fontSizeBalloonShowCount = 0
                incrementTutorialLaunchCountUseCase()
                incrementNurturingLaunchCountUseCase()
            } else {
                LogHolder.logger.logError()
            }

            // Waiting comes before the reset, so no worker starts while a deep link screen is
            // still settling.
            waitForMinimumDelay()

            // Every worker is reset, including FINISHED ones, so each launch re-evaluates the
            // whole list.
            for (process in processes) {
                process.reset()
            }
            executeProcesses()

        } finally {
            processMutex.unlock()
        }
    }

    /**
     * Does nothing while the deep link flow holds a value. Otherwise it allows execution, resets
     * only SKIPPED workers and runs the walk again, so FINISHED workers stay done.
     */
    suspend fun waitForStartup() {
        LogHolder.logger.logError()

        processMutex.withLock {
            LogHolder.logger.logError()

            if (globalDeeplinkFlow.value != null) {
                return
            }

            LogHolder.logger.logError()

            launchState = LaunchProcessCondition(true, false)

            waitForMinimumDelay()

            for (process in processes) {
                if (process.state == ProcessState.SKIPPED) {
                    process.reset()
                }
            }
            executeProcesses()
        }
    }

    // Waits while a pending deep link is not settled, then until 800 ms have passed since it was recorded.
    private suspend fun waitForMinimumDelay() {
        // Example: lastShownMillis 300 ms ago gives remaining 800 - 300 = 500, so it delays 500
        // ms. With no DeepLink, lastShown is 0, elapsed is the whole epoch time, and there is no
        // delay.
        val minDelayMs = 800L
        while (true) {
            val currentNotice = deepLinkMainPendingFlow.state.value as? DeepLink
            // The loop ends when no DeepLink is pending or isBlocking() is true; otherwise it
            // polls every 100 ms.
            if (currentNotice == null || currentNotice.isBlocking()) break
            delay(100L)
        }
        val lastShown = (deepLinkMainPendingFlow.state.value as? DeepLink)?.lastShownMillis ?: 0L
        val elapsed = System.currentTimeMillis() - lastShown
        val remaining = minDelayMs - elapsed
        if (remaining > 0L) {
            LogHolder.logger.logError()
            delay(remaining)
        }
    }

    /** Marks the process of this event ONGOING once the main screen shows its dialog. */
    suspend fun runStartedProcess(event: DialogEvent) = runStartedProcess(this, event)

    companion object {
        // Example: news?id=genre_sports and news with no id return true, news?id=123 returns
        // false, and a null uri returns false.
        fun isValidDeepLink(uri: Uri?): Boolean {
            if (uri == null) return false
            return when (uri.authority) {
                null, "follow", "tab_move", "", "tab" -> true
                "news" -> {
                    val newsId = uri.getQueryParameter("id")
                    newsId.isNullOrBlank() || newsId.startsWith("genre_")
                }
                else -> false
            }
        }

        // Events with no matching worker, or whose worker is not STARTED, are ignored, so a
        // replayed event cannot call onPrepare twice.
        private suspend fun runStartedProcess(handler: LaunchHandler, event: DialogEvent) {
            val e = handler.processes.find { it.getWorkerClass() == event.javaClass } ?: return
            if (e.state != ProcessState.STARTED) return
            LogHolder.logger.logError()
            e.state = ProcessState.ONGOING
            e.onPrepare()
        }
    }
}
