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
import com.ixvano.android.dmenunews.analytics.parameter.AnalyticsParameter
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.ScreenTracker
import javax.inject.Inject
import app.terms.TermsViewModel
import user.UserRepository

@AndroidEntryPoint
internal class TermsFragment : Fragment() {
    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var userRepository: UserRepository

    private val viewModel: TermsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is kept until the view tree's lifecycle is destroyed, matching the
            // fragment's view lifetime.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            // This is assigned before setContent, so the parameter is already set when the
            // composed content first runs.
            viewModel.analyticsParameter = AnalyticsParameter.Terms

            setContent {
                TermsContent(
                    analyticsService = analyticsService,
                    userRepository = userRepository,
                    onResume = { viewModel.onResumeHaveCalled() },
                    dispatch = viewModel.dispatch,
                )
            }
            // Inside apply, `this` is the ComposeView, so the fragment must be passed explicitly
            // as this@TermsFragment.
            errorDialogHandler.observeFragment(this@TermsFragment)
        }
    }
}
