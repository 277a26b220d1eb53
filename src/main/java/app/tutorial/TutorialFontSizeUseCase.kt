package app.tutorial

import app.preferences.OfflineStore

/**
 * Has no body; it only holds an OfflineStore.
 */
class TutorialFontSizeUseCase(
    private val tutorialFontSizeRepository: OfflineStore
)
