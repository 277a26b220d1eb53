package app.dispatch3

import app.ads.AdDisplayId
import app.badge.flow.MutableStateFlow
import app.compose.ComposeHostView
import app.navigation.ActionNavDirections
import app.main.PushOpeningViewModel
import com.bumptech.glide.f_2
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.ui.feature.splash.SplashFragment

/**
 * Performs one navigation from the splash screen, chosen by caseIndex. Any index above 4 goes to
 * the terms accept update screen.
 */
class SplashNavigation(val fragment: SplashFragment, val navController: ComposeHostView, val caseIndex: Int) : () -> Unit {
    private fun <T> MutableStateFlow<T>.updateUiState(transform: T.() -> T) {
        while (true) {
            val oldValue = value
            // The transform can run several times under contention, so it must stay side-effect
            // free.
            val newValue = oldValue.transform()
            if (compareAndSet(oldValue, newValue)) break
        }
    }

    override fun invoke() {
        (fragment.updateViewModel.value as PushOpeningViewModel).resetPushOpening()
        // From here on, navController refers to the found controller, not the constructor
        // property.
        val navController = AdDisplayId.findNavController(navController)
        // Navigate, then clear the flag that requested this navigation
        when (caseIndex) {
            0 -> {
                f_2.k0(navController, ActionNavDirections(R.id.action_splash_to_main))
                // If navigation throws, the flag is never cleared.
                fragment.getSplashViewModel().uiStateFlow.updateUiState { copy(shouldNavigateToMain = false) }
            }
            1 -> {
                f_2.k0(navController, ActionNavDirections(R.id.action_splash_to_intro))
                fragment.getSplashViewModel().uiStateFlow.updateUiState { copy(shouldNavigateToIntro = false) }
            }
            2 -> {
                f_2.k0(navController, ActionNavDirections(R.id.action_fragment_splash_to_fragment_application_stopped))
                fragment.getSplashViewModel().uiStateFlow.updateUiState { copy(shouldNavigateToApplicationStopped = false) }
            }
            3 -> {
                // Cases 3 and 4 share a destination and differ only in isForceUpdate and in which
                // flag they clear.
                f_2.k0(navController, ActionSplashToApplicationUpdate(isForceUpdate = true))
                fragment.getSplashViewModel().uiStateFlow.updateUiState { copy(shouldNavigateToApplicationForceUpdate = false) }
            }
            4 -> {
                f_2.k0(navController, ActionSplashToApplicationUpdate(isForceUpdate = false))
                fragment.getSplashViewModel().uiStateFlow.updateUiState { copy(shouldNavigateToApplicationOptionUpdate = false) }
            }
            else -> {
                f_2.k0(navController, ActionNavDirections(R.id.action_fragment_splash_to_fragment_terms_accept_update))
                fragment.getSplashViewModel().uiStateFlow.updateUiState { copy(shouldNavigateToTermsAcceptUpdate = false) }
            }
        }
    }
}
