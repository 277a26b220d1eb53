/*
 * Shows the terms intro as a Compose screen inside a fragment that sets up its own Hilt injection.
 * onAttach creates a context wrapper once and fills the lateinit services from the generated
 * component. getContext and onGetLayoutInflater then hand out that wrapper, and the view-model
 * factory comes from the same component. Accepting the terms saves the version, prepares the
 * tutorial and starts MainActivity, which reads the tutorial extra in onNewIntent or onCreate. The
 * fields must be injected before onCreateView reads them.
 */
package com.ixvano.android.dmenunews.ui.feature.intro

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.ScreenTracker
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import actions.AnalyticsEventAction
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.terms.TermsNavAction
import app.terms2.IntroScreenContent
import kotlinx.coroutines.launch
import app.terms2.TutorialViewModel
import app.di.factory.BindingModule
import app.analytics2.AnalyticsService
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.settings4.SettingsObserver
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider

class IntroFragment : Fragment, GeneratedComponentManager<Any> {
    private val viewModel: TutorialViewModel by viewModels()

    lateinit var errorDialogHandler: ScreenTracker
    lateinit var analyticsService: AnalyticsService
    lateinit var configRepository: SettingsObserver

    /**
     * The wrapper that getContext returns; it is null until injectIfNecessary first runs and is
     * never reset here.
     */
    var componentManager: ContextWrapper? = null

    /**
     * Set from FragmentGetContextFix when the wrapper is made; when true, getContext hands out the
     * wrapper even while super.getContext() is null.
     */
    var usesParentContext = false
    /**
     * Becomes true before injection starts, so the two onAttach overloads and any later attach
     * inject only once.
     */
    var injected = false

    constructor()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentManager
        // A fragment attached again to a different activity would keep a wrapper around the old
        // one, so check throws IllegalStateException unless no wrapper exists yet or the wrapper
        // belongs to this same activity.
        check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments " +
                    "should not be retained."
        }

        injectIfNecessary()
        inject()
    }

    /**
     * Both overloads run the same guarded steps; whichever reaches inject first does the work, and
     * the injected flag turns the other call into a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNecessary()
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the ComposeView leaves the window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Both callbacks are wrapped by AnalyticsEventAction with the injected analytics
            // service; the accept path ends in acceptTerms below.
            IntroScreenContent(
                onClickShowTerms = AnalyticsEventAction(analyticsService, TermsNavAction(this, 1), 4) as () -> Unit,
                onClickAcceptTerms = AnalyticsEventAction(analyticsService, { acceptTerms() }, 5) as () -> Unit,
            )
        }
        errorDialogHandler.observeFragment(this@IntroFragment)
        return composeView
    }

    /**
     * Agreeing stores the accepted terms version and resets the tutorial flags, then restarts the
     * main screen as a start from the tutorial. A failed update stays here (its error dialog is shown).
     */
    fun acceptTerms() {
        // Runs in the view's lifecycle scope, so the steps stop if the view is destroyed midway;
        // viewLifecycleOwner throws when no view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            // On a failed version update the coroutine returns before any tutorial state is
            // touched or navigation starts.
            if (viewModel.updateAcceptTermsVersion().isFailure) return@launch
            // The set-up (location on, the tutorials' shown flags reset) runs in the app-wide scope: its topic
            // subscription does not hold the start.
            viewModel.globalScope.launch { viewModel.saveTerms() }
            // Runs right after saveTerms is launched and does not wait for that job.
            viewModel.prepareTutorial()
            val activity = activity ?: return@launch
            // With CLEAR_TOP and SINGLE_TOP, a MainActivity already in the task has the activities
            // above it cleared and gets this intent through onNewIntent.
            activity.startActivity(
                Intent().setClassName(activity, "com.ixvano.android.dmenunews.ui.feature.main.MainActivity")
                    .putExtra("EXTRA_OPEN_FROM_TUTORIAL", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Inflates the fragment's views with the wrapped context.
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        )
    }

    fun injectIfNecessary() {
        if (componentManager == null) {
            // Built from the raw parent context only on the first call; later calls leave both
            // fields unchanged.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Every non-null result is componentManager, which is created here on demand if onAttach has
     * not run yet.
     */
    final override fun getContext(): Context? {
        // Not attached yet, unless the context fix is disabled.
        if (super.getContext() == null && !usesParentContext) {
            return null
        }

        injectIfNecessary()
        return componentManager
    }

    /**
     * Volatile, so that the unsynchronized first null check sees a holder that another thread
     * published.
     */
    @Volatile
    var generatedComponentHolder: FragmentComponentManager? = null

    val componentLock = Any()

    override fun generatedComponent(): Any {
        if (generatedComponentHolder == null) {
            // Created only once, even when called from several threads.
            synchronized(componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = FragmentComponentManager(this)
                }
            }
        }

        return generatedComponentHolder!!.generatedComponent()
    }

    /**
     * Takes the screen tracker from the activity component and the other two services from the
     * singleton component; the cast throws ClassCastException if the generated component is not a
     * BindingModule.
     */
    fun inject() {
        if (!injected) {
            injected = true
            val generatedComponent = generatedComponent() as BindingModule
            errorDialogHandler = generatedComponent.activityComponent.screenTrackerProvider.get() as ScreenTracker
            val singletonComponent = generatedComponent.singletonComponent
            analyticsService = singletonComponent.analyticsServiceProvider.get() as AnalyticsService
            configRepository = singletonComponent.settingsObserverProvider.get() as SettingsObserver
        }
    }

    /**
     * viewModels() resolves TutorialViewModel through this factory, which wraps the default
     * factory with Hilt's fragment factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
