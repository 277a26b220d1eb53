/*
 * Hosts the main Compose screen inside a fragment that wires up its own Hilt injection. On attach
 * it builds a context wrapper and fills its fields from the singleton and activity components.
 * onCreate passes the launch intent's URI to the deep-link dispatcher, and onViewCreated lets that
 * dispatcher observe navigation. A ViewStateHolder shared with the back callback holds a pending
 * deep-link request, which back clears and onStop drops. Between onStart and onStop the view
 * model's network callback is registered, after an initial offline flag is read from the active
 * network.
 */
package com.ixvano.android.dmenunews.ui.feature.main

import app.analytics2.AnalyticsService
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import app.dispatch7.DeepLinkHandler
import app.dispatch7.ViewStateHolder
import app.di.factory.BindingModule
import app.analytics.ScreenTracker
import kotlinx.coroutines.flow.update
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.main.MainViewModel
import app.settings4.SettingsObserver
import app.theme.AppTheme

class MainFragment : Fragment(), GeneratedComponentManager<Any> {
    lateinit var analyticsTracker: AnalyticsService

    lateinit var networkMonitor: SettingsObserver

    lateinit var deepLinkDispatcher: DeepLinkHandler

    lateinit var deepLinkMainPendingFlow: ViewStateHolder

    lateinit var errorDialogHandler: ScreenTracker

    lateinit var userPreferences: SettingsObserver

    val viewModel: MainViewModel by viewModels()

    private var backCallback: OnBackPressedCallback? = null

    /**
     * onAttach(Context) can invoke this overload for the same attach, so both call injectIfNeeded
     * and inject. The null check and the injected flag make the second pass do nothing.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // This is non-null only if this instance was attached before, and the check rejects
        // reattaching it to a different activity.
        val contextWrapper = componentManager
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        injectIfNeeded()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        inject()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a null savedInstanceState forwards the URI, so a recreated fragment, for example
        // after rotation, does not replay the launch link. An intent without data forwards
        // nothing.
        requireActivity().intent?.let { newIntent ->
            if (savedInstanceState == null) {
                newIntent.data?.let { deepLinkDispatcher.onNewIntent(false, it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.Default)
            setContent {
                AppTheme(fontSize = networkMonitor.observeSettings(), analyticsService = analyticsTracker) {
                    MainScreen()
                }
            }
        }.also {
            errorDialogHandler.observeFragment(this)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning with the Hilt wrapper makes views inflated through this inflater see the wrapper
        // context instead of the bare host context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this))
    }

    override fun onResume() {
        super.onResume()
        // This runs on the view lifecycle scope, so the call is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onScreenResumed()
        }

        // The back callback is bound to this fragment's lifecycle. While a deep-link navigation
        // request is pending for the main screen, back only resets that request.
        backCallback?.remove()
        // The earlier remove keeps a single callback across repeated resumes. Example: with a
        // request pending, the first back press sets the state to null and the callback stays
        // enabled. The second press finds null, so the callback disables itself and dispatches
        // again. That hands the press to the next enabled callback or to the activity's default
        // handling, and the disabled flag stops this callback from catching it again.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isEnabled) {
                if (deepLinkMainPendingFlow.state.value != null) {
                    deepLinkMainPendingFlow.state.update { null }
                } else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val mainViewModel = viewModel
        val context = requireContext()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = connectivityManager.activeNetwork
        // Wi-Fi, cellular or ethernet counts as connected
        var isConnected = false
        if (activeNetwork != null) {
            val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(activeNetwork)
            // Example: a null activeNetwork, missing capabilities, or a network that reports only
            // a Bluetooth transport all leave isConnected false, so isOffline becomes true.
            if (networkCapabilities != null &&
                (
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    )
            ) {
                isConnected = true
            }
        }
        // The flag is set before registering, so the screen starts from the current state. Later
        // changes arrive only through the view model's callback, for networks with internet
        // capability.
        mainViewModel.isOffline.value = !isConnected
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                mainViewModel.networkCallback,
            )
    }

    override fun onStop() {
        // The request is cleared before super.onStop. After a stop, the back callback finds null
        // and passes the press on.
        deepLinkMainPendingFlow.state.update {
            null
        }
        super.onStop()
        // Unregistering balances the registration in onStart. The same callback object is
        // registered again on the next start, and ConnectivityManager rejects a callback that is
        // already registered.
        val mainViewModel = viewModel
        val context = requireContext()
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .unregisterNetworkCallback(mainViewModel.networkCallback)
        mainViewModel.cache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        deepLinkDispatcher.observeNavigation(fragment = this)
    }

    /**
     * This holds the Hilt context wrapper that getContext returns. It stays null until
     * injectIfNeeded runs.
     */
    var componentManager: ContextWrapper? = null

    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null
    val componentLock = Any()
    /**
     * This is true when FragmentGetContextFix is disabled for the host context. In that case
     * getContext keeps returning the wrapper even after the host context is gone.
     */
    var hasParentContext: Boolean = false

    /** Return the Hilt generated component.  */
    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(
                componentLock,
            ) {
                if (generatedComponentManager == null) {
                    generatedComponentManager =
                        FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory,
        )

    // Hands out the Hilt context wrapper instead of the plain host context
    override fun getContext(): Context? {
        // Before attach, or after detach when hasParentContext is false, callers get null, as they
        // would from a plain fragment.
        if (super.getContext() == null && !hasParentContext) {
            return null
        }
        injectIfNeeded()
        return componentManager
    }

    /**
     * Creates the Hilt context wrapper once the fragment has a host context.
     */
    fun injectIfNeeded() {
        if (componentManager == null) {
            componentManager =
                FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this,
                )
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    var injected = false

    /**
     * Inject dependencies into this Fragment. Called during Fragment#onAttach.
     */
    fun inject() {
        if (!injected) {
            injected = true
            // The BindingModule cast reaches both components. Singleton providers fill the
            // analytics, view-state and settings fields, and activity providers fill the deep-link
            // dispatcher and the screen tracker.
            val component = generatedComponent() as BindingModule
            val singletonComponent = component.singletonComponent
            analyticsTracker = singletonComponent.analyticsServiceProvider.get() as AnalyticsService
            val activityComponent = component.activityComponent
            deepLinkDispatcher = activityComponent.deepLinkDispatcherProvider.get() as DeepLinkHandler
            deepLinkMainPendingFlow = singletonComponent.viewStateHolderProvider.get() as ViewStateHolder
            errorDialogHandler = activityComponent.screenTrackerProvider.get() as ScreenTracker
            userPreferences = singletonComponent.settingsObserverProvider.get() as SettingsObserver
            networkMonitor = singletonComponent.settingsObserverProvider.get() as SettingsObserver
        }
    }
}
