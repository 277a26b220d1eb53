/*
 * Forwards the lottery shown flag to the store's saveCheckXToken method unchanged.
 */
package app.tutorial

import app.preferences.SyncStateStore

class TutorialLotterySaveUseCase(
    private val tutorialLotteryRepository: SyncStateStore,
) {

    suspend fun saveLotteryShown(bool: Boolean) {
        tutorialLotteryRepository.saveCheckXToken(bool)
    }
}
