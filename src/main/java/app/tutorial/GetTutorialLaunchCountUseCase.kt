/*
 * Returns one snapshot of the tutorial launch count from the store.
 */
package app.tutorial

import app.preferences.ReadHistoryStore
import kotlinx.coroutines.flow.first

class GetTutorialLaunchCountUseCase(
    private val tutorialLaunchCountRepository: ReadHistoryStore
) {
    suspend operator fun invoke(): Number {
        // first() suspends until the flow emits one value.
        return tutorialLaunchCountRepository.getTutorialLaunchCountFlow().first()
    }
}
