package app.tutorial

import app.preferences.ReadHistoryStore

/**
 * Counts a launch in the ReadHistoryStore.
 */
class TutorialLaunchCountHolder(
    private val tutorialLaunchCountRepository: ReadHistoryStore
) {
    suspend operator fun invoke() = tutorialLaunchCountRepository.incrementNurturingLaunchCount()
}
