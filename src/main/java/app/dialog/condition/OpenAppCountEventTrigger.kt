/*
 * Logs an app-open analytics event on each launch-process run, telling the first open apart from
 * later ones by the stored open count. Its methods share no state, and it dispatches nothing.
 */
package app.dialog.condition

import analytics.event.EventAppFirstOpen
import analytics.event.EventAppOpen
import app.analytics2.AnalyticsService
import app.coroutine2.SuspendLambdaDispatcher
import app.launch.LaunchProcessCondition
import app.startup.LaunchInfoWrapper

class OpenAppCountEventTrigger(
    private val analyticsService: AnalyticsService,
    private val getOpenAppCountUseCase: LaunchInfoWrapper
) : BaseWorker() {
    override suspend fun checkConditions(condition: LaunchProcessCondition, triggers: List<BaseWorker>): Boolean {
        return condition.shouldExecuteLaunchProcess
    }

    override suspend fun doWork(dispatcher: SuspendLambdaDispatcher): Boolean {
        // A null count logs no event. A count of 1 logs the first-open event, and any other value,
        // such as 2, logs the ordinary open event.
        getOpenAppCountUseCase.getOpenAppCount()?.let {
            if (it == 1) {
                // 앱을 처음 열었을 때
                analyticsService.logEvent(EventAppFirstOpen())
            } else {
                analyticsService.logEvent(EventAppOpen())
            }
        }
        return true
    }

    override fun getWorkerClass(): Class<*>? {
        return null
    }
}
