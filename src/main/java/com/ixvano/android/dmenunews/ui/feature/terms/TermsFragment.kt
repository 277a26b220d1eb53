/*
 * Hosts the terms page as Compose content and registers the fragment with a screen tracker each
 * time its view is created. inject() sets the tracker and the analytics service from the generated
 * component once, and must run before onCreateView uses the tracker.
 */
package com.ixvano.android.dmenunews.ui.feature.terms

import app.analytics2.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.ScreenTracker
import javax.inject.Inject
import app.terms.TermsViewModel
import app.di.factory.BindingModule
import app.terms.TermsNavAction
import app.terms.TermsPage
import com.ixvano.android.dmenunews.ui.feature.InjectedFragment

@AndroidEntryPoint
internal class TermsFragment : InjectedFragment() {
    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val viewModel: TermsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            // Back pops the terms page off the navigation stack.
            setContent {
                // Each back press builds a new nav action bound to this fragment and runs it at
                // once.
                TermsPage(onBack = { TermsNavAction(this@TermsFragment, 0).invoke() })
            }
            // Runs inside apply during view creation, so the fragment is registered again whenever
            // its view is recreated.
            errorDialogHandler.observeFragment(this@TermsFragment)
        }
    }

    /**
     * Guarded by the injected flag so only the first call assigns the fields.
     */
    override fun inject() {
        if (!injected) {
            injected = true
            val generatedComponent = generatedComponent() as BindingModule
            errorDialogHandler = generatedComponent.activityComponent.screenTrackerProvider.get() as ScreenTracker
            analyticsService = generatedComponent.singletonComponent.analyticsServiceProvider.get() as AnalyticsService
        }
    }
}
