/*
 * Decides whether to show the tutorial login promotion at launch and dispatches it. It holds back
 * while the tab-order tutorial worker in the same trigger list is started or ongoing. onPrepare
 * records the promotion as shown and cancels a posted notification.
 */
package app.dialog.condition

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.coroutine2.SuspendLambdaDispatcher
import app.launch.LaunchProcessCondition
import app.tutorial.TutorialLoginPromotionSaveUseCase
import app.tutorial.TutorialVisibilityPolicy
import dialog.events.ShowTutorialLoginPromotion

class TutorialLoginPromotionTrigger(
    private val context: Context,
    private val shouldDisplayTutorialLoginPromotionUseCase: TutorialVisibilityPolicy,
    private val setTutorialLoginPromotionUseCase: TutorialLoginPromotionSaveUseCase
) : BaseWorker() {
    private val triggerClass = ShowTutorialLoginPromotion::class.java

    override fun getWorkerClass(): Class<*> {
        return triggerClass
    }

    override suspend fun doWork(dispatcher: SuspendLambdaDispatcher): Boolean {
        dispatcher.invoke(ShowTutorialLoginPromotion())
        return false
    }

    override suspend fun checkConditions(
        condition: LaunchProcessCondition,
        triggers: List<BaseWorker>
    ): Boolean {
        if (!condition.shouldExecuteLaunchProcess && !condition.isLaunchedFromLocalNotification) {
            return false
        }

        // Finds the first TutorialTabOrderWorker among the sibling triggers. If none is present,
        // its state is null, which is not in the list, so it never blocks the promotion.
        val tutorialTabOrderWorker =
            triggers.firstOrNull { it is TutorialTabOrderWorker } as? TutorialTabOrderWorker?
        val tabOrderWorkerRunning =
            tutorialTabOrderWorker?.state in listOf(ProcessState.STARTED, ProcessState.ONGOING)

        // The policy is queried here only to log its result next to the worker state. The result
        // is discarded and the policy is queried again below.
        shouldDisplayTutorialLoginPromotionUseCase.shouldShowLoginTutorial()
            .also { "$it ${tutorialTabOrderWorker?.state}".logError() }
        if (condition.shouldExecuteLaunchProcess || condition.isLaunchedFromLocalNotification) {
            return shouldDisplayTutorialLoginPromotionUseCase.shouldShowLoginTutorial() && !tabOrderWorkerRunning
        }
        return false
    }

    override suspend fun onPrepare() {
        super.onPrepare()
        setTutorialLoginPromotionUseCase.saveLoginPromotionShown(true)
        // Cancels this app's untagged notification posted with id 100.
        NotificationManagerCompat.from(context).cancel(100)
    }
}
