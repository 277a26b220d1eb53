package app.tutorial

/**
 * Decides whether the login promotion tutorial is shown at launch.
 */
interface TutorialVisibilityPolicy {
    suspend fun shouldShowLoginTutorial(): Boolean
}
