package app.dispatch3

import androidx.lifecycle.lifecycleScope
import app.coroutine.SuspendActionLambda
import com.ixvano.android.dmenunews.ui.feature.splash.SplashFragment
import kotlinx.coroutines.Dispatchers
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
                    SuspendActionLambda(fragment, 1)(this)
                }
            }
            else -> {
                // Any index other than 0 asks the splash view model to retry.
                fragment.splashViewModel.launchInitialization()
            }
        }
    }
}
