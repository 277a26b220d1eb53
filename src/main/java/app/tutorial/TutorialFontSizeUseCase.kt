package app.tutorial

import app.preferences.OfflineStore
import kotlinx.coroutines.flow.Flow

/**
 * Reads the font size tutorial's done flag from the OfflineStore.
 */
class TutorialFontSizeUseCase(
    private val tutorialFontSizeRepository: OfflineStore
) {
    val tutorialFontSizeSaveFlagSelect: Flow<Boolean> get() = tutorialFontSizeRepository.getTutorialDoStatusFlow()
}
