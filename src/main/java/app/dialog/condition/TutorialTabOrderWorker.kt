/*
 * Shows the tab order tutorial dialog during launch when the checker says it is needed. The
 * checker is queried before the launch condition is tested, so it runs even when its answer is
 * discarded. onPrepare records the tutorial as shown.
 */
package app.dialog.condition

import app.launch.LaunchProcessCondition
import app.coroutine2.SuspendLambdaDispatcher
import app.tutorial.TutorialTabOrderDisplayChecker
import app.tutorial.TutorialTabOrderSaveUseCase
import dialog.events.ShowTutorialTabOrderDialog
import logging.LogHolder

class TutorialTabOrderWorker(
    private val shouldDisplayTutorialTabOrderUseCase: TutorialTabOrderDisplayChecker,
    private val setTutorialTabOrderUseCase: TutorialTabOrderSaveUseCase
) : BaseWorker() {
    override fun getWorkerClass(): Class<*> {
        return ShowTutorialTabOrderDialog::class.java
    }

    override suspend fun checkConditions(
        condition: LaunchProcessCondition,
        missingConditions: List<BaseWorker>
    ): Boolean {
        // Computed up front, and used only when the launch condition passes.
        val shouldShowTutorial = shouldDisplayTutorialTabOrderUseCase.shouldShowTabOrderTutorial()
        LogHolder.logger.logError()
        if (!condition.shouldExecuteLaunchProcess &&
            !condition.isLaunchedFromLocalNotification
        ) {
            LogHolder.logger.logError()
            return false
        }
        LogHolder.logger.logError()
        return shouldShowTutorial
    }

    override suspend fun doWork(dispatcher: SuspendLambdaDispatcher): Boolean {
        dispatcher(ShowTutorialTabOrderDialog())
        // Returning false leaves the step STARTED after run.
        return false
    }

    override suspend fun onPrepare() {
        super.onPrepare()
        setTutorialTabOrderUseCase.saveTabOrderShown(true)
    }
}
