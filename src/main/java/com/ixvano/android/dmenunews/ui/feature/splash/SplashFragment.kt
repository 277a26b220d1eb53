/*
 * Shows the splash progress screen and restarts app initialization whenever a result returns to
 * this fragment. The initialization view model belongs to this fragment. The update view model
 * belongs to the host activity, so every fragment of that activity asking for it gets one shared
 * instance. The Compose content receives both the fragment and its ComposeView. inject() sets the
 * two service fields from the singleton component once.
 */
package com.ixvano.android.dmenunews.ui.feature.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics2.AnalyticsService
import app.di.factory.BindingModule
import app.dispatch3.AppInitViewModel
import app.dispatch3.SplashProgressContent
import app.main.PushOpeningViewModel
import app.settings4.SettingsObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.ixvano.android.dmenunews.ui.feature.InjectedFragment

@AndroidEntryPoint
class SplashFragment : InjectedFragment() {
    @Inject
    lateinit var navigator: SettingsObserver

    @Inject
    lateinit var preferences: AnalyticsService

    /**
     * Fragment-scoped: a new instance per fragment, kept across configuration changes.
     */
    val splashViewModel: AppInitViewModel by viewModels()

    /**
     * Activity-scoped: shared with any other fragment in the same activity that asks for
     * PushOpeningViewModel.
     */
    val updateViewModel: PushOpeningViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The splash content gets this ComposeView to find the nav controller from.
            val composeView = this
            // Passing the fragment itself gives the content access to the fragment and its view
            // models.
            setContent { SplashProgressContent(this@SplashFragment, composeView) }
        }
    }

    /**
     * The request and result codes are ignored, so any result, including a cancelled one, reruns
     * initialization.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        splashViewModel.launchInitialization()
    }

    override fun inject() {
        // After the first call the flag is set, so later calls leave the already assigned fields
        // as they are.
        if (!injected) {
            injected = true
            val singletonComponent = (generatedComponent() as BindingModule).singletonComponent
            navigator = singletonComponent.settingsObserverProvider.get() as SettingsObserver
            preferences = singletonComponent.analyticsServiceProvider.get() as AnalyticsService
        }
    }

    companion object
}
