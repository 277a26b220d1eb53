/*
 * Marks the font-size tutorial in one store, then, only if the other store's first flag is false,
 * saves a days-since marker and the current time as install time.
 */
package app.tutorial

import kotlinx.coroutines.flow.first
import app.preferences.DaysSinceTimestampProvider
import app.preferences.OfflineStore

class FontSizeTutorialUseCase(
    private val tutorialFontSizeRepository: OfflineStore,
    private val nurturingFontSizeRepository: DaysSinceTimestampProvider,
) {

    suspend fun execute() {
        tutorialFontSizeRepository.updateFontSizeTutorial()
        val nurtureShown = nurturingFontSizeRepository.flow.first()
        if (nurtureShown) return
        nurturingFontSizeRepository.saveDaysSinceFontSize()
        nurturingFontSizeRepository.saveInstallTime(System.currentTimeMillis())
    }
}
