package app.tutorial

import app.preferences.ReadHistoryStore

/**
 * Counts a launch in the ReadHistoryStore.
 */
class LaunchCountTutorialGate(
    private val tutorialLaunchCountRepository: ReadHistoryStore
) {
    suspend operator fun invoke() = tutorialLaunchCountRepository.incrementLaunchCount()
}
