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

@AndroidEntryPoint
class TermsAcceptUpdateFragment : Fragment() {
    @Inject
    lateinit var preferences: AnalyticsService

    @Inject
    lateinit var navigator: SettingsObserver

    @Inject
    lateinit var termsUpdateStore: UpdateCheckUseCase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, so it follows the fragment's
            // view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The composable only receives callbacks, and agreeing hands control to
                // navigator.openMain().
                TermsAcceptComposable(
                    onAgree = { navigator.openMain() },
                    onLinkClick = { }
                )
            }
        }
    }
}
