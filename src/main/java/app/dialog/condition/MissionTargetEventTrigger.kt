/*
 * Logs a mission-activation analytics event on launches other than the first, when a target
 * mission id is available. checkConditions stores the fetched id in missionId and doWork reads it,
 * so the check must run first on the same instance. getWorkerClass returns null, so no dialog
 * event class is tied to this worker.
 */
package app.dialog.condition

import analytics.event.TriggerMissionActivationuser as TriggerMissionActivation
import app.analytics2.AnalyticsService
import app.coroutine2.SuspendLambdaDispatcher
import app.launch.LaunchProcessCondition
import app.startup.LaunchInfoWrapper
import app.startup.TargetMissionIdUseCase

class MissionTargetEventTrigger(
    private val analyticsService: AnalyticsService,
    private val getOpenAppCountUseCase: LaunchInfoWrapper,
    private val shouldSendEventForInAppMessageTargetMissionUseCase: TargetMissionIdUseCase
) : BaseWorker(){
    private var missionId: String? = null
    override suspend fun checkConditions(condition: LaunchProcessCondition, triggers: List<BaseWorker>): Boolean {
        // A first open (count 1) returns before fetching, so any missionId from an earlier call
        // stays in place.
        if (getOpenAppCountUseCase.getOpenAppCount() == 1) {
            return false
        }
        missionId = shouldSendEventForInAppMessageTargetMissionUseCase.fetchTargetMissionId()
        return condition.shouldExecuteLaunchProcess && missionId != null
    }

    override suspend fun doWork(dispatcher: SuspendLambdaDispatcher): Boolean {
        // A null missionId logs nothing, and the method still returns true.
        missionId?.let { analyticsService.logEvent(TriggerMissionActivation(it)) }
        return true
    }

    override fun getWorkerClass(): Class<*>? {
        return null
    }
}
