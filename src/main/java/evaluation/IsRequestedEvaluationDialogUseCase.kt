/*
 * Treats any stored dialog time other than -1 as a past request; a failed read also gives -1, so
 * it counts as none.
 */
package evaluation

import app.storage3.PreferenceRepository

// アプリ評価ダイアログが一度要求（表示時刻を記録）されたか
class IsRequestedEvaluationDialogUseCase(
    private val getLastEvaluationDialogTimeUseCase: GetLastEvaluationDialogTimeUseCase
) {
    constructor(preferenceRepository: PreferenceRepository) : this(GetLastEvaluationDialogTimeUseCase(preferenceRepository))

    suspend operator fun invoke(): Boolean = getLastEvaluationDialogTimeUseCase() != -1L
}
