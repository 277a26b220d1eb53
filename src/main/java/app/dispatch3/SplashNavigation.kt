/*
 * Performs one splash navigation chosen by case index. It resets the push opening, looks up the
 * NavController from the given view, and navigates to the destination for that index. It then
 * clears the matching navigation flag in the splash UI state.
 */
package app.dispatch3

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import kotlinx.coroutines.flow.MutableStateFlow
import app.main.PushOpeningViewModel
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.ui.feature.splash.SplashFragment

class SplashNavigation(val fragment: SplashFragment, val navController: View, val caseIndex: Int) : () -> Unit {
    /**
     * Compare-and-set loop: it reads the value, applies the transform, and retries if another
     * writer replaced the value in between, so no concurrent update is lost.
     */
    private fun <T> MutableStateFlow<T>.updateUiState(transform: T.() -> T) {
        while (true) {
            val oldValue = value
            val newValue = oldValue.transform()
            if (compareAndSet(oldValue, newValue)) break
        }
    }

    override fun invoke() {
        // The reset runs before the lookup and the navigation, so it still happens if
        // findNavController throws.
        fragment.updateViewModel.resetPushOpening()
        // The View parameter is used only to find its NavController, and this local shadows it.
        val navController = navController.findNavController()
        // Navigate, then clear the flag that requested this navigation
        when (caseIndex) {
            0 -> {
                navController.navigate(ActionOnlyNavDirections(R.id.action_splash_to_main))
                fragment.splashViewModel.uiStateFlow.updateUiState { copy(shouldNavigateToMain = false) }
            }
            1 -> {
                navController.navigate(ActionOnlyNavDirections(R.id.action_splash_to_intro))
                fragment.splashViewModel.uiStateFlow.updateUiState { copy(shouldNavigateToIntro = false) }
            }
            2 -> {
                navController.navigate(ActionOnlyNavDirections(R.id.action_fragment_splash_to_fragment_application_stopped))
                fragment.splashViewModel.uiStateFlow.updateUiState { copy(shouldNavigateToApplicationStopped = false) }
            }
            3 -> {
                // Cases 3 and 4 share one direction class: true goes with the forced-update flag
                // and false with the optional-update flag that each case clears.
                navController.navigate(ActionSplashToApplicationUpdate(true))
                fragment.splashViewModel.uiStateFlow.updateUiState { copy(shouldNavigateToApplicationForceUpdate = false) }
            }
            4 -> {
                navController.navigate(ActionSplashToApplicationUpdate(false))
                fragment.splashViewModel.uiStateFlow.updateUiState { copy(shouldNavigateToApplicationOptionUpdate = false) }
            }
            else -> {
                // Any index other than 0 to 4 lands here, on the terms-accept-update destination.
                navController.navigate(ActionOnlyNavDirections(R.id.action_fragment_splash_to_fragment_terms_accept_update))
                fragment.splashViewModel.uiStateFlow.updateUiState { copy(shouldNavigateToTermsAcceptUpdate = false) }
            }
        }
    }
}
