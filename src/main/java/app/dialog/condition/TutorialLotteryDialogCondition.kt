/*
 * Decides on launch whether to show the lottery tutorial dialog. checkConditions requires that the
 * launch process should run or the launch came from a local notification, and then leaves the
 * decision to the display checker. doWork emits TutorialLotteryDialogTrigger and returns true,
 * where the other dialog conditions return false. onPrepare saves the shown flag and cancels one
 * notification.
 */
package app.dialog.condition

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.coroutine2.SuspendLambdaDispatcher
import app.launch.LaunchProcessCondition
import app.tutorial.LotteryTutorialDisplayChecker
import app.tutorial.TutorialLotterySaveUseCase
import dialog.events.TutorialLotteryDialogTrigger

class TutorialLotteryDialogCondition(
    private val context: Context,
    private val shouldDisplayTutorialLotteryUseCase: LotteryTutorialDisplayChecker,
    private val setTutorialLotteryUseCase: TutorialLotterySaveUseCase,
) : BaseWorker() {

    override fun getWorkerClass(): Class<*> = TutorialLotteryDialogTrigger::class.java

    override suspend fun checkConditions(
        launchProcessCondition: LaunchProcessCondition,
        lastInBackgroundLaunchTime: List<BaseWorker>,
    ): Boolean {

        // 自動起動でも、通知や広告からの起動でもないばあい処理をしない
        if (
            !launchProcessCondition.shouldExecuteLaunchProcess &&
            !launchProcessCondition.isLaunchedFromLocalNotification

        ) {
            return false
        }
        // 自動起動でも、通知や広告からの起動でもないばあい処理をしない
        if (
            !launchProcessCondition.shouldExecuteLaunchProcess &&
            !launchProcessCondition.isLaunchedFromLocalNotification

        ) {
            return false
        }
        // This line is reached only when at least one launch flag is true, so the checker alone
        // decides the result.
        return shouldDisplayTutorialLotteryUseCase.shouldShowLotteryTutorial()
    }

    override suspend fun doWork(emitEventFlow: SuspendLambdaDispatcher): Boolean {
        emitEventFlow(TutorialLotteryDialogTrigger())
        return true
    }

    override suspend fun onPrepare() {
        setTutorialLotteryUseCase.saveLotteryShown(true)
        // Cancels the notification with id 101 and no tag, through a compat manager built from the
        // held context.
        NotificationManagerCompat.from(
            context,
        ).cancel(101)
    }
}
