/*
 * Reads the second-display flag of the evaluation dialog; a failed read gives false, as if never
 * shown.
 */
package evaluation

import app.storage3.PreferenceRepository

// 2回目のアプリ評価ダイアログを表示済みか（DisplayTwiceEvaluationDialogRequested）
class GetEvaluationDialogShownUseCase(
    private val preferenceRepository: PreferenceRepository
) {
    suspend operator fun invoke(): Boolean =
        preferenceRepository.isDisplayTwiceEvaluationDialogRequested().getOrDefault(false)
}
