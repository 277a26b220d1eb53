/*
 * Decides on launch whether to show the d-account login dialog and emits its trigger.
 * checkConditions passes only when the launch process should run or the app was launched from a
 * local notification, and the check use case also says the dialog should show. doWork emits
 * DAccountLoginDialogTrigger through the given dispatcher, and onPrepare saves the shown flag as
 * true.
 */
package app.dialog.condition

import app.coroutine2.SuspendLambdaDispatcher
import app.launch.LaunchProcessCondition
import app.tutorial.DAccountLoginDialogCheckUseCase
import app.tutorial.DAccountLoginDialogSaveUseCase
import dialog.events.DAccountLoginDialogTrigger

class DAccountLoginDialogCondition(
    private val shouldDisplayDAccountLoginDialogUseCase: DAccountLoginDialogCheckUseCase,
    private val setDAccountLoginDialogShownUseCase: DAccountLoginDialogSaveUseCase,
) : BaseWorker() {

    /**
     * Returns the class of the event that doWork emits.
     */
    override fun getWorkerClass(): Class<*> = DAccountLoginDialogTrigger::class.java

    override suspend fun checkConditions(
        launchProcessCondition: LaunchProcessCondition,
        lastInBackgroundLaunchTime: List<BaseWorker>,
    ): Boolean {

        // 自動起動でも、通知や広告からの起動でもないばあい処理をしない
        if (
            !launchProcessCondition.shouldExecuteLaunchProcess &&
            !launchProcessCondition.isLaunchedFromLocalNotification

        ) {
            logError("false")
            return false
        }
        // This line is reached only when at least one launch flag is true, so the launch part of
        // the return expression is always true and the result equals shouldDisplayDialog.
        val shouldDisplayDialog = shouldDisplayDAccountLoginDialogUseCase.shouldShowDialog()
        logError("shouldDisplayDialog=$shouldDisplayDialog,${launchProcessCondition.shouldExecuteLaunchProcess}")
        return (launchProcessCondition.shouldExecuteLaunchProcess || launchProcessCondition.isLaunchedFromLocalNotification) && shouldDisplayDialog
    }

    override suspend fun doWork(emitEventFlow: SuspendLambdaDispatcher): Boolean {
        emitEventFlow(DAccountLoginDialogTrigger())
        return false
    }

    override suspend fun onPrepare() {
        // Nothing in this class ever saves false.
        setDAccountLoginDialogShownUseCase.saveDialogShown(true)
        logError("saveDialogShown=true")
    }
}
