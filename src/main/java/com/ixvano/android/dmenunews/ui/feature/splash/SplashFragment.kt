package com.ixvano.android.dmenunews.ui.feature.splash

import android.content.Context
import android.content.ContextWrapper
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
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsService
import app.di.factory.BindingModule
import app.dispatch3.AppInitViewModel
import app.dispatch3.SplashProgressContent
import app.main.PushOpeningViewModel
import app.settings4.SettingsObserver
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

@AndroidEntryPoint
class SplashFragment : Fragment(), GeneratedComponentManager<Any> {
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
            // The splash content gets this ComposeView to find the nav controller from.
            val composeView = this
            setContent { SplashProgressContent(this@SplashFragment, composeView) }
        }
    }

    /**
     * Initialization restarts after every result, whatever its request code or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        splashViewModel.launchInitialization()
    }

    // Hilt fragment plumbing: the fragment component comes from the activity's component, the
    // fields are injected once on attach, and view models are built by the Hilt factory.
    var componentContext: ContextWrapper? = null

    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var disableGetContextFix = false
    var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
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

    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            val singletonComponent = (generatedComponent() as BindingModule).singletonComponent
            navigator = singletonComponent.settingsObserverProvider.get() as SettingsObserver
            preferences = singletonComponent.analyticsServiceProvider.get() as AnalyticsService
        }
    }

    companion object
}
