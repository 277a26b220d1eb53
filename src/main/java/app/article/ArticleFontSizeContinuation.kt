/*
 * Provides suspend lambdas that run font-size tutorial and nurturing-balloon use cases against an
 * ArticleFontSizeViewModel and write the results into its state flows.
 */
package app.article

import kotlinx.coroutines.CoroutineScope

class ArticleFontSizeContinuation(private val viewModel: ArticleFontSizeViewModel) {
    val saveTutorialFontSizeShown: suspend CoroutineScope.() -> Unit = {
        viewModel.setTutorialFontSizeUseCase.saveFontSizeTutorialShown(true)
    }

    val refreshFontSizeStates: suspend CoroutineScope.() -> Unit = {
        val shouldShow = viewModel.shouldDisplayTutorialFontSizeUseCase()

        if (viewModel._tutorialFontSizeState.value != shouldShow) {
            // The counters rise only on a false-to-true change: with state false and shouldShow
            // true, both counts go up by one and state becomes true; a later call still returning
            // true changes nothing.
            if (shouldShow) {
                ArticleFontSizeViewModel._fontSizeBalloonShowCount += 1
                viewModel.showCount += 1
            }
            viewModel._tutorialFontSizeState.value = shouldShow
        }
        val shouldShowNurturing = viewModel.shouldDisplayNurturingFontSizeBalloonUseCase()
        viewModel._nurturingBalloonState.value = shouldShowNurturing
    }

    val markNurturingFontSizeBalloonShown: suspend CoroutineScope.() -> Unit = {
        viewModel.markNurturingFontSizeBalloonFlagUseCase.markBalloonShown()
    }

    val markTutorialFontSizeShown: suspend CoroutineScope.() -> Unit = {
        viewModel.markTutorialFontSizeShowFlagUseCase.execute()
    }
}
