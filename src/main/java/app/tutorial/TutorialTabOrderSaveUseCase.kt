/*
 * Forwards the tab-order tutorial shown flag to the store unchanged.
 */
package app.tutorial

import app.preferences.ThemeStore

class TutorialTabOrderSaveUseCase(
    private val tutorialTabOrderRepository: ThemeStore,
) {

    suspend fun saveTabOrderShown(bool: Boolean) {
        tutorialTabOrderRepository.saveTabOrderTutorial(bool)
    }
}
