/*
 * Schedules tutorial push notifications through WorkManager during launch. doWork hands
 * scheduleTutorialPush a callback that enqueues each request. That method compares the current
 * launch count with the login and lottery launch counts. For each exact match it computes a delay
 * from the current time and enqueues a delayed one-time request for the matching push worker
 * class. Both pushes are scheduled on the same launch when both counts equal the launch count, and
 * neither is scheduled when neither matches.
 */
package app.dialog.condition

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.coroutine2.SuspendLambdaDispatcher
import app.tutorial.GetTutorialLaunchCountUseCase
import app.tutorial.LoginPromotionLaunchTimeUseCase
import app.tutorial.NurturingVisibilityPolicy
import app.tutorial.PushTutorialLotteryDelayUseCase
import app.tutorial.TutorialDisplayPolicy
import com.ixvano.android.dmenunews.ui.feature.tutorial.TutorialLoginPushWorker
import com.ixvano.android.dmenunews.ui.feature.tutorial.TutorialLotteryPushWorker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import logging.LogHolder

/**
 * チュートリアルプッシュワーカーのスケジューリング制御クラス
 */
class TutorialPushScheduler @Inject constructor(
    @ApplicationContext val context: Context,
    private val getTutorialLaunchCountUseCase: GetTutorialLaunchCountUseCase,
    val getPushTutorialLoginLaunchTimeUseCase: LoginPromotionLaunchTimeUseCase,
    private val getPushTutorialLotteryLaunchTimeUseCase: PushTutorialLotteryDelayUseCase,
    private val getPushTutorialLoginLaunchCountUseCase: NurturingVisibilityPolicy,
    private val getPushTutorialLotteryLaunchCountUseCase: TutorialDisplayPolicy
) : BaseWorker() {

    override fun getWorkerClass(): Class<*>? = null

    override suspend fun checkConditions(condition: app.launch.LaunchProcessCondition, workerInfos: List<BaseWorker>): Boolean {
        // 初期化完了フラグ（shouldExecuteLaunchProcess）が立っているか、
        // ローカル通知からの起動（isLaunchedFromLocalNotification）の場合のみ実行可能
        return condition.shouldExecuteLaunchProcess || condition.isLaunchedFromLocalNotification
    }

    override suspend fun doWork(dispatcher: SuspendLambdaDispatcher): Boolean {
        // The callback enqueues through the injected application context. The operation returned
        // by enqueue is not checked, so true is returned once the requests have been handed over.
        scheduleTutorialPush { request -> WorkManager.getInstance(context).enqueue(request) }
        return true
    }

    /**
     * チュートリアルプッシュをスケジューリングする
     */
    private suspend fun scheduleTutorialPush(dispatcher: (WorkRequest) -> Unit) {
        // 現在のアプリ起動回数を取得
        val launchCount = getTutorialLaunchCountUseCase().toInt()
        // The launch count is converted to Int before these comparisons. With a launch count of 3
        // and a login count of 3, the login push is scheduled. A launch count of 4 schedules
        // nothing for it, because equality is checked, not at-least.
        val loginLaunchCount = getPushTutorialLoginLaunchCountUseCase.getPromotionLaunchCount()
        val lotteryLaunchCount = getPushTutorialLotteryLaunchCountUseCase.getLotteryLaunchCount()

        LogHolder.logger.logError(
            "launchCount: $launchCount loginCount: $loginLaunchCount lotteryCount: $lotteryLaunchCount"
        )

        // ログインチュートリアルのプッシュをスケジューリング
        if (launchCount == loginLaunchCount) {
            // The delay comes from the login-time use case, given System.currentTimeMillis() at
            // this moment. It is passed with the worker class to createDelayedOneTimeWorker, and
            // the resulting request goes to the enqueue callback.
            enqueueDelayedWorker(
                { delay, workerClass -> dispatcher(BaseWorker.createDelayedOneTimeWorker(workerClass, delay)) },
                { getPushTutorialLoginLaunchTimeUseCase(System.currentTimeMillis()) },
                TutorialLoginPushWorker::class.java
            )
        }

        // ガチャチュートリアルのプッシュをスケジューリング
        if (launchCount == lotteryLaunchCount) {
            // This check is independent of the login check above, so its result does not depend on
            // whether a login push was scheduled.
            enqueueDelayedWorker(
                { delay, workerClass -> dispatcher(BaseWorker.createDelayedOneTimeWorker(workerClass, delay)) },
                { getPushTutorialLotteryLaunchTimeUseCase(System.currentTimeMillis()) },
                TutorialLotteryPushWorker::class.java
            )
        }
    }

    /**
     * Splits computing the delay from building the request, so each caller supplies its own delay
     * source and request factory. The delay is fully computed, suspending if needed, before
     * dispatcher is called.
     */
    private suspend fun enqueueDelayedWorker(
        dispatcher: (Long, Class<out ListenableWorker>) -> Unit,
        getChecker: suspend () -> Long,
        cl: Class<out ListenableWorker>
    ) {
        val delay = getChecker.invoke()
        dispatcher(delay, cl)
    }
}
