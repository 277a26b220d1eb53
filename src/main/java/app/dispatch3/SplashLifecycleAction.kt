package app.dispatch3

import androidx.lifecycle.lifecycleScope
import com.ixvano.android.dmenunews.ui.feature.splash.SplashFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SplashLifecycleAction(val fragment: SplashFragment, val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // viewLifecycleOwner throws when the fragment has no view. The launched work is
                // cancelled when the view lifecycle is destroyed.
                val lifecycleOwner = fragment.viewLifecycleOwner
                val lifecycleScope = lifecycleOwner.lifecycleScope
                lifecycleScope.launch(Dispatchers.Main) {
                    // Clears the push opening, then keeps the splash in progress-only mode: the
                    // flag is saved before the UI state changes, so a retry starts progress-only.
                    fragment.updateViewModel.resetPushOpening()
                    fragment.splashViewModel.savedStateHandle["progress_only"] = true
                    fragment.splashViewModel.uiStateFlow.update { it.copy(isProgressOnly = true) }
                }
            }
            else -> {
                // Any index other than 0 asks the splash view model to retry.
                fragment.splashViewModel.launchInitialization()
            }
        }
    }
}
