/*
 * Records the request time that GetLastEvaluationDialogTimeUseCase reads back, after which
 * IsRequestedEvaluationDialogUseCase reports a request.
 */
package evaluation

import app.storage3.PreferenceRepository

// 現在時刻を LastEvaluationDialogRequestedTimeMillis に記録する（PreferenceMigrationLambda kind 12）
class SetLastEvaluationDialogTimeUseCase(
    private val preferenceRepository: PreferenceRepository
) {
    suspend operator fun invoke() {
        preferenceRepository.runTaskTwelve()
    }
}
