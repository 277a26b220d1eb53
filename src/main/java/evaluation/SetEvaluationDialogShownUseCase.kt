/*
 * Marks the second display as done, the flag GetEvaluationDialogShownUseCase reads back
 * afterwards.
 */
package evaluation

import app.storage3.PreferenceRepository

// DisplayTwiceEvaluationDialogRequested を立てる（PreferenceMigrationLambda kind 8）
class SetEvaluationDialogShownUseCase(
    private val preferenceRepository: PreferenceRepository
) {
    suspend operator fun invoke() {
        preferenceRepository.runTaskEight()
    }
}
