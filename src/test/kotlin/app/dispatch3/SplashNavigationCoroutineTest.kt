/*
 * Feeds SplashUiState snapshots to SplashNavigationCoroutine, with a recording callback for each
 * outcome, runs the returned block once, and checks which callbacks fired. Only the first set
 * navigation flag in priority order fires. Error callbacks fire only when no flag is set, and a
 * progress-only state fires nothing.
 */
package app.dispatch3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The splash acts on one state snapshot: the first set flag in priority order, errors only when no flag is set. */
class SplashNavigationCoroutineTest {

    private fun fired(state: SplashUiState): List<String> {
        val calls = mutableListOf<String>()
        // Each callback appends its own name, so the list shows which ones fired and in what
        // order.
        fun cb(name: String): () -> Unit = { calls += name }
        // The result is cast to a suspend block on a CoroutineScope. runBlocking's own scope
        // becomes the receiver when block() is called below.
        @Suppress("UNCHECKED_CAST")
        val block = SplashNavigationCoroutine(
            state, cb("intro"), cb("main"), cb("stopped"), cb("forceUpdate"), cb("optionUpdate"),
            cb("termsUpdate"), cb("playServices"), cb("error"), null,
        ) as suspend CoroutineScope.() -> Unit
        runBlocking { block() }
        return calls
    }

    @Test
    fun firstFlagInPriorityOrderWins() {
        // Intro wins over main when both are set, and only intro fires.
        assertEquals(listOf("intro"), fired(SplashUiState(shouldNavigateToIntro = true, shouldNavigateToMain = true)))
        assertEquals(listOf("stopped"), fired(SplashUiState(shouldNavigateToApplicationStopped = true, shouldNavigateToApplicationForceUpdate = true)))
        assertEquals(listOf("termsUpdate"), fired(SplashUiState(shouldNavigateToTermsAcceptUpdate = true, error = IllegalStateException())))
    }

    @Test
    fun errorsOnlyWithoutNavigation() {
        // With a Play services status code set, its callback fires instead of the generic error
        // callback.
        assertEquals(listOf("playServices"), fired(SplashUiState(googlePlayServiceAvailableStatusCode = 2, error = IllegalStateException())))
        assertEquals(listOf("error"), fired(SplashUiState(error = IllegalStateException())))
        // A progress-only state fires no callback at all.
        assertEquals(emptyList<String>(), fired(SplashUiState(isProgressOnly = true)))
    }
}
