/*
 * Forwards the font-size tutorial shown flag to the store unchanged.
 */
package app.tutorial

import app.preferences.OfflineStore

class TutorialFontSizeSaveUseCase(
    private val tutorialFontSizeRepository: OfflineStore,
) {

    suspend fun saveFontSizeTutorialShown(bool: Boolean) {
        tutorialFontSizeRepository.saveFontSizeTutorialShown(bool)
    }
}
