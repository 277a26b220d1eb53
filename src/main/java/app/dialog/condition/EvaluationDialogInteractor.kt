/*
 * Decides at each reset whether the app review dialog should be shown for the first time or again,
 * and emits an EvaluationDialogEvent during the launch process. reset works out dialogState on the
 * IO dispatcher from the shown, requested and should-display use cases. checkConditions then lets
 * the worker run only when the launch process executes, no listed launch worker is in a state
 * other than SKIPPED, and dialogState is set. onPrepare stores the matching record, and doWork
 * emits the event. dialogState is the only state these calls share, so reset must run before the
 * others for them to act.
 */
package app.dialog.condition

import app.coroutine2.SuspendLambdaDispatcher
import evaluation.GetEvaluationDialogShownUseCase
import evaluation.GetLastEvaluationDialogTimeUseCase
import evaluation.IsRequestedEvaluationDialogUseCase
import evaluation.SetEvaluationDialogShownUseCase
import evaluation.SetLastEvaluationDialogTimeUseCase
import evaluation.ShouldDisplayEvaluationDialogUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.launch.LaunchProcessCondition
import launchevent.EvaluationDialogEvent

// アプリ評価ダイアログの表示を管理するクラス。
// 表示済みかどうかや前回表示日時などに基づいて表示条件を判定し、
// アプリ評価ダイアログを表示するイベントを発行します。
class EvaluationDialogInteractor(
    val getLastEvaluationDialogTimeUseCase: GetLastEvaluationDialogTimeUseCase,
    val getEvaluationDialogShownUseCase: GetEvaluationDialogShownUseCase,
    val isRequestedEvaluationDialogUseCase: IsRequestedEvaluationDialogUseCase,
    val shouldDisplayEvaluationDialogUseCase: ShouldDisplayEvaluationDialogUseCase,
    val setLastEvaluationDialogTimeUseCase: SetLastEvaluationDialogTimeUseCase,
    val setEvaluationDialogShownUseCase: SetEvaluationDialogShownUseCase
) : BaseWorker() {

    /**
     * Reports the class of the emitted event, EvaluationDialogEvent, rather than this worker's own
     * class.
     */
    override fun getWorkerClass(): Class<*> = EvaluationDialogEvent::class.java

    // ダイアログ表示の状態を管理
    var dialogState: DialogState? = null

    override suspend fun doWork(collector: SuspendLambdaDispatcher): Boolean {
        when (dialogState) {
            // 初回表示の場合
            DialogState.SHOW_FIRST -> {
                collector.invoke(EvaluationDialogEvent(true))
            }
            // 2回目以降の表示の場合
            DialogState.SHOW_AGAIN -> {
                collector.invoke(EvaluationDialogEvent(false))
            }
            else -> {
                // 表示しない場合は何もしない
            }
        }
        // Returns true even when dialogState is null and nothing is emitted.
        return true
    }

    override suspend fun checkConditions(
        launchCondition: LaunchProcessCondition,
        workers: List<BaseWorker>
    ): Boolean {
        // 起動処理を実行すべき状態でない場合は表示しない
        if (!launchCondition.shouldExecuteLaunchProcess) {
            return false
        }
        // 対象ワーカーのいずれかがSKIPPEDでない場合は表示しない
        val isBlocked = workers.any { worker ->
            val isSkipped = worker.state == ProcessState.SKIPPED
            // Example: a TabsCleanupWorker in any state other than SKIPPED blocks the dialog,
            // while an empty list, or one holding only unlisted worker types, never blocks.
            val isTargetWorker = when (worker) {
                is PushPermissionWorker, is DAccountLoginDialogCondition, is TutorialTabOrderWorker,
                is TutorialLoginPromotionTrigger, is TutorialLotteryDialogCondition,
                is KeywordRecommendSkipTrigger, is TabsCleanupWorker, is PendingTabsUpdater
                    -> true

                else -> false
            }
            isTargetWorker && !isSkipped
        }
        if (isBlocked) {
            logError("evaluation dialog blocked")
            return false
        }
        logError(dialogState.toString())
        // Before the first reset, or when neither reset branch matched, dialogState is null and
        // the dialog is not shown.
        return dialogState != null
    }

    override suspend fun onPrepare() {
        super.onPrepare()
        when (dialogState) {
            // 初回表示の場合
            DialogState.SHOW_FIRST -> {
                // A first display stores the time, while a repeat display stores the shown flag
                // instead.
                setLastEvaluationDialogTimeUseCase()
            }
            // 2回目以降の表示の場合
            DialogState.SHOW_AGAIN -> {
                setEvaluationDialogShownUseCase()
            }
            else -> {
                // 表示しない場合は何もしない
            }
        }
    }

    override suspend fun reset() {
        super.reset()
        // Cleared first so that an earlier decision never survives when neither branch below
        // matches.
        dialogState = null
        // IOスレッドで初回表示の判定を実行
        val isShowFirst = withContext(Dispatchers.IO) {
            val showFirst =
                !getEvaluationDialogShownUseCase() && !isRequestedEvaluationDialogUseCase()
            if (showFirst) {
                dialogState = DialogState.SHOW_FIRST
            }
            showFirst
        }
        if (isShowFirst) {
            // Returning here skips the second IO block, so shouldDisplayEvaluationDialogUseCase is
            // not called for a first display.
            return
        }
        // IOスレッドで2回目以降表示の判定を実行
        withContext(Dispatchers.IO) {
            val showAgain =
                getEvaluationDialogShownUseCase() && isRequestedEvaluationDialogUseCase() && shouldDisplayEvaluationDialogUseCase()
            if (showAgain) {
                dialogState = DialogState.SHOW_AGAIN
            }
        }
    }
}
