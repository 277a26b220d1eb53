/*
 * Loads the stored request time; a failed read also gives -1, so it looks the same as no record.
 */
package evaluation

import app.storage3.PreferenceRepository

// 前回アプリ評価ダイアログを表示した時刻（LastEvaluationDialogRequestedTimeMillis、未記録なら -1）
class GetLastEvaluationDialogTimeUseCase(
    private val preferenceRepository: PreferenceRepository
) {
    suspend operator fun invoke(): Long = preferenceRepository.loadLongSetting().getOrDefault(-1L)
}
