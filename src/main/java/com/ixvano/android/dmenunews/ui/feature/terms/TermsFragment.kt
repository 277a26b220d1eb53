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
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.di.factory.BindingModule
import app.terms.TermsNavAction
import app.terms.TermsPage
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
internal class TermsFragment : Fragment(), GeneratedComponentManager<Any> {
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
            // The composition is kept until the view tree's lifecycle is destroyed, matching the
            // fragment's view lifetime.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            // Back pops the terms page off the navigation stack.
            setContent {
                TermsPage(onBack = { TermsNavAction(this@TermsFragment, 0).invoke() })
            }
            // Inside apply, `this` is the ComposeView, so the fragment must be passed explicitly
            // as this@TermsFragment.
            errorDialogHandler.observeFragment(this@TermsFragment)
        }
    }

    // Hilt fragment plumbing: the fields are injected once on attach from the activity's
    // component, and view models are built by the Hilt factory.
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun inject() {
        if (!injected) {
            injected = true
            val generatedComponent = generatedComponent() as BindingModule
            errorDialogHandler = generatedComponent.activityComponent.screenTrackerProvider.get() as ScreenTracker
            analyticsService = generatedComponent.singletonComponent.analyticsServiceProvider.get() as AnalyticsService
        }
    }
}
