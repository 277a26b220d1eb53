package app.terms

/**
 * The terms screen's view model is the tutorial view model: SwitchingProvider builds it from the
 * same nine dependencies in the same order, and TermsLoadCoroutine runs TutorialSetupCoroutine's
 * steps.
 */
typealias TermsViewModel = app.terms2.TutorialViewModel
