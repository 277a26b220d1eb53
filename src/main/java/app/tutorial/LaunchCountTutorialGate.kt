package app.tutorial

import app.preferences.ReadHistoryStore

/**
 * Has no body; it only holds a ReadHistoryStore.
 */
class LaunchCountTutorialGate(
    private val tutorialLaunchCountRepository: ReadHistoryStore
)
