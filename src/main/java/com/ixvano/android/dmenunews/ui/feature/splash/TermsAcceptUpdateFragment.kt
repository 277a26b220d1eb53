/*
 * Shows the updated terms and waits for the user to agree. Agreeing launches a coroutine that
 * first awaits the update-status call and only then navigates to the splash destination through a
 * global action. The link navigates to the terms graph. inject() assigns the three services from
 * the singleton component once, guarded by the injected flag. All navigation uses this fragment's
 * NavController, so the fragment must be hosted in a navigation graph containing both actions.
 */
package com.ixvano.android.dmenunews.ui.feature.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsService
import app.dispatch3.TermsAcceptComposable
import app.settings4.SettingsObserver
import app.startup.UpdateCheckUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.di.factory.BindingModule
import com.ixvano.android.dmenunews.R
import kotlinx.coroutines.launch
import com.ixvano.android.dmenunews.ui.feature.InjectedFragment

@AndroidEntryPoint
class TermsAcceptUpdateFragment : InjectedFragment() {
    @Inject
    lateinit var preferences: AnalyticsService

    @Inject
    lateinit var navigator: SettingsObserver

    @Inject
    lateinit var termsUpdateStore: UpdateCheckUseCase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view lifecycle, which is also the lifecycle whose
            // scope acceptTerms uses.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Agreeing stores the accepted terms version and starts over from the splash,
                // which then opens the main screen; the link shows the terms.
                TermsAcceptComposable(
                    onAgree = { acceptTerms() },
                    onLinkClick = { findNavController().navigate(ActionOnlyNavDirections(R.id.action_fragment_terms_accept_update_to_graph_terms)) }
                )
            }
        }
    }

    /**
     * Runs in the view lifecycle's scope, so the coroutine is cancelled if the view is destroyed
     * while checkUpdateStatus suspends, and the navigation then never happens. viewLifecycleOwner
     * throws if no view exists; the click comes from the composition, which exists only while the
     * view does.
     */
    fun acceptTerms() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Navigation waits for this call to finish. If it throws, the exception leaves the
            // coroutine and the navigation is skipped.
            termsUpdateStore.checkUpdateStatus()
            // A global action, so it resolves from whichever destination is current, not only from
            // this fragment.
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_fragment_splash))
        }
    }

    override fun inject() {
        // The three assignments are independent, so their order here does not matter. The flag
        // still keeps a second call from reassigning them.
        if (!injected) {
            injected = true
            val singletonComponent = (generatedComponent() as BindingModule).singletonComponent
            preferences = singletonComponent.analyticsServiceProvider.get() as AnalyticsService
            navigator = singletonComponent.settingsObserverProvider.get() as SettingsObserver
            termsUpdateStore = singletonComponent.updateCheckUseCaseProvider.get() as UpdateCheckUseCase
        }
    }
}
