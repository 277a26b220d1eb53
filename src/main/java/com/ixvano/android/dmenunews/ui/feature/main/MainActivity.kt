/*
 * Installs the splash screen on Android 12 and later, sets up Hilt injection through initialize,
 * inflates the layout holding the NavHostFragment and may start the ad SDK. Push bundles, the
 * tutorial flag and deep-link URIs in the launching intent go to the view model, the deep link
 * handler and the launch handler. onNewIntent does the same for later intents, except that a
 * tutorial intent finishes this instance and starts MainActivity again. The current screen name
 * for analytics comes from the shown MainFragment.
 */
package com.ixvano.android.dmenunews.ui.feature.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.crash.installCrashHandler
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.parameter.DefaultScreenName
import com.ixvano.android.dmenunews.analytics.parameter.MainScreenName
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import ad.AlloxSdk
import app.ui.usertab.ActivityMemberInjector
import ad.AlloxService
import ad.AlloxServiceImpl
import app.analytics2.AnalyticsService
import java.util.Objects
import analytics.event.EventScreen
import androidx.fragment.app.FragmentActivity
import app.view3.ActivityMainBinding
import app.main.PushOpeningViewModel
import androidx.navigation.NavController
import dagger.hilt.android.internal.managers.ActivityComponentManager
import logging.LogHolder
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.internal.GeneratedComponentManager
import app.dispatch7.DeepLinkHandler
import app.launch.LaunchHandler
import analytics.source.AnalyticsParameterSource
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ad.AdsRepository
import app.marketing.CampaignAvailabilityChecker

/**
 * The main activity of the application, hosting the navigation graph and
 * handling push notification and deep link intents.
 */
class MainActivity : FragmentActivity, AnalyticsParameterSource, GeneratedComponentManager<Any> {
    /**
     * Volatile for the double-checked creation in getActivityComponentManager.
     */
    @Volatile
    private var activityComponentManager: ActivityComponentManager? = null
    lateinit var dispatchDelegate: AlloxSdk
    val viewModel: PushOpeningViewModel by viewModels()
    /**
     * Stays null below Android 12, where installSplashScreen is not called.
     */
    var splashScreen: SplashScreen? = null
    var injected = false
    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    lateinit var analyticsService: AnalyticsService
    /** The Allox service is the injected ads repository. */
    val alloxService: AlloxService get() = adsRepository
    lateinit var deepLinkDispatcher: DeepLinkHandler
    lateinit var adsRepository: AdsRepository
    lateinit var featureToggles: CampaignAvailabilityChecker
    lateinit var launchProcessService: LaunchHandler
    var delegate: SavedStateHandleHolder? = null

    constructor() {
        // Register the injection listener before the onCreate() method, so that we inject
        // the dependencies in the first callback in the onCreate() chain.
        addOnContextAvailableListener(ActivityMemberInjector(this, 7))
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate?.clear()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        Objects.toString(newIntent.data)
        LogHolder.logger.debug()
        // A tutorial intent is not handled in place: this instance finishes, and a new intent
        // starts MainActivity with the tutorial flag and the push id (0 when the extra is absent);
        // onCreate reads that flag.
        if (newIntent.getBooleanExtra("EXTRA_OPEN_FROM_TUTORIAL", false)) {
            finish()
            val screenPush = Intent(this, MainActivity::class.java)
            screenPush.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            screenPush.putExtra(
                "EXTRA_OPEN_FROM_TUTORIAL", true
            )
            screenPush.putExtra(
                "EXTRA_TUTORIAL_PUSH_ID",
                newIntent.getIntExtra("EXTRA_TUTORIAL_PUSH_ID", 0)
            )
            startActivity(screenPush)
        } else {
            // Each push bundle goes to the view model and is then removed from newIntent, so the
            // launch handler below gets the intent without it.
            newIntent.getBundleExtra("EXTRA_OPEN_PUSH_FA_EVENT")?.let {
                viewModel.handlePushExtras(it)
                newIntent.removeExtra("EXTRA_OPEN_PUSH_FA_EVENT")
            }
            newIntent.getBundleExtra("EXTRA_SEND_PUSH_SERVICE_PARAMS")?.let {
                viewModel.handlePushServiceExtras(it)
                newIntent.removeExtra("EXTRA_SEND_PUSH_SERVICE_PARAMS")
            }

            val returnMainScreenParam = newIntent.data
            if (returnMainScreenParam != null) {
                deepLinkDispatcher.onNewIntent(false, returnMainScreenParam)
            }
            // pendingState is read when the coroutine runs, after any deep link above has been
            // passed on.
            lifecycleScope.launch { launchProcessService.onLaunchIntent(newIntent, deepLinkDispatcher.pendingState) }
        }
    }

    /**
     * Asks the NavHostFragment's first child for its screen name; if the host is missing, has no
     * children or its first child is not a MainFragment, DefaultScreenName is returned.
     */
    override fun getAnalyticsParameter(): ScreenName {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as? NavHostFragment
            val currentFragment = navHostFragment?.childFragmentManager?.fragments?.firstOrNull() as? MainFragment
            return currentFragment?.viewModel?.screenNameOf(null) ?: DefaultScreenName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both run before initialize, where super.onCreate happens.
        installCrashHandler()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen = installSplashScreen()
        }
        initialize(savedInstanceState)
        val state = viewModel.stateFlow
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val container = binding.fragmentContainerView
        // The cast throws if the container holds no NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(container.id) as NavHostFragment
        navController = navHostFragment.navController
        // The SDK is initialized here only while the ads service is not initialized and the back
        // stack is empty or not at the graph's start destination.
        if (!(alloxService as AlloxServiceImpl).isInitialized.value) {
            val currentDestination = navController.currentBackStackEntry
            if (currentDestination == null || (currentDestination.destination.id != navController.graph.startDestinationId)) {
                AlloxSdk.initialize(applicationContext, adsRepository)
            }
        }
        // The extra is checked before the push bundle is removed below, so a push-opened launch
        // skips alloxService.initialize here.
        if (intent == null || !intent.hasExtra("EXTRA_OPEN_PUSH_FA_EVENT")) {
            lifecycleScope.launch {
                alloxService.initialize()
            }
        }
        intent?.getBundleExtra("EXTRA_OPEN_PUSH_FA_EVENT")?.let {
            viewModel.handlePushExtras(it)
            intent.removeExtra("EXTRA_OPEN_PUSH_FA_EVENT")
        }
        intent?.getBundleExtra("EXTRA_SEND_PUSH_SERVICE_PARAMS")?.let {
            viewModel.handlePushServiceExtras(it)
            intent.removeExtra("EXTRA_SEND_PUSH_SERVICE_PARAMS")
        }
        // This runs only when the tutorial flag is set, with the extras left after the push
        // bundles were removed.
        intent?.getBooleanExtra("EXTRA_OPEN_FROM_TUTORIAL", false)?.takeIf { it }?.let {
            viewModel.handleTutorialPush(
                extras = intent.extras ?: Bundle.EMPTY
            )
        }
        intent?.data?.let { data ->
            // Skip deep links when the activity is relaunched from recent apps.
            if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
                deepLinkDispatcher.onNewIntent(false, data)
            }
        }
        // Pending deep links reach the main screen while this activity is started; the launch
        // processes (dialogs, tutorials) run for this intent.
        deepLinkDispatcher.observeApplicationLifeCycle(this)
        lifecycleScope.launch { launchProcessService.onLaunchIntent(intent, deepLinkDispatcher.pendingState) }
        // Sent on every onCreate, so recreations also log the main screen event.
        analyticsService.sendEvent(EventScreen(MainScreenName))
        // Back presses that reach this callback finish the activity instead of popping
        // navController's back stack.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    fun initialize(savedInstanceState: Bundle?) {
        // super.onCreate fires the context-available listener registered in the constructor;
        // onCreate reads the lateinit services only after this call.
        super.onCreate(savedInstanceState)
        delegate = getActivityComponentManager().getSavedStateHandleHolder()
        if (delegate!!.isInvalid()) {
            delegate!!.setExtras(defaultViewModelCreationExtras)
        }
    }

    /**
     * Implementation of [GeneratedComponentManager.generatedComponent].
     */
    final override fun generatedComponent(): Any = getActivityComponentManager().generatedComponent()

    /**
     * Creates the manager once under componentLock; the generated component and the saved-state
     * holder both come from it.
     */
    fun getActivityComponentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            // Created only once, even when called from several threads.
            synchronized(componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }

        return activityComponentManager!!
    }

    val componentLock = Any()

    /**
     * PushOpeningViewModel is created through this factory, which wraps the default factory with
     * Hilt's activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    companion object
}
