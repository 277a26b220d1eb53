package com.ixvano.android.dmenunews.ui.feature.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics2.AnalyticsService
import app.dispatch3.AppInitViewModel
import app.dispatch3.ContentLambda
import app.main.PushOpeningViewModel
import app.settings4.SettingsObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashFragment : Fragment() {
    @Inject
    lateinit var navigator: SettingsObserver

    @Inject
    lateinit var preferences: AnalyticsService

    /**
     * Scoped to this fragment, so it is cleared when the fragment is destroyed.
     */
    val splashViewModel: AppInitViewModel by viewModels()

    /**
     * Scoped to the host activity, so it is shared with that activity's other fragments and
     * outlives this one.
     */
    val updateViewModel: PushOpeningViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, so it follows the fragment's
            // view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Kind 0 of ContentLambda is the themed splash content; it gets this ComposeView to
            // find the nav controller from.
            setContent(
                composableLambdaInstance(1540392467, true, ContentLambda(0, this@SplashFragment, this)) as @Composable () -> Unit,
            )
        }
    }

    /**
     * Initialization restarts after every result, whatever its request code or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        splashViewModel.launchInitialization()
    }

    companion object
}
