/*
 * Hosts the LoginWebViewModel's screen in Compose inside a FullScreenActivity. Hilt fills the
 * @Inject fields through the member injector registered in init, which runs when the context
 * becomes available inside super.onCreate. After that, onCreate installs the crash handler, sets
 * the Compose content, keeps the view model's URL state collected for the activity's lifetime, and
 * makes back press close the activity.
 */
package com.ixvano.android.dmenunews.ui.common.webview

import app.ui.usertab.ActivityMemberInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsService
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.activity.addCallback
import app.crash.installCrashHandler
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch7.DeepLinkHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.settings4.SettingsObserver
import app.webview.FullScreenActivity
import app.webview.LoginWebViewModel

@AndroidEntryPoint
class WebViewActivity :
    FullScreenActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityMemberInjector(this, 3))
    }

    /**
     * Delegates to the lazily built manager; the first call here creates it.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so Hilt-aware view models, such as the one behind viewModel, get
     * their constructor dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    @Inject
    lateinit var networkMonitor: SettingsObserver

    /**
     * Resolved lazily on first access, which happens in onCreate after super.onCreate, so the Hilt
     * factory above is already usable.
     */
    val viewModel by viewModels<LoginWebViewModel>()

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed after super.onCreate, which is where injection has run.
        installCrashHandler()

        setContent {
            WebViewScreenContent(viewModel = viewModel)
        }

        lifecycleScope.launch {
            // Each emitted value is discarded; the collection lasts until lifecycleScope is
            // cancelled when the activity is destroyed.
            viewModel.webViewUrlState.collect { }
        }
        // Bound to this activity's lifecycle, the callback is removed on destroy. While active,
        // back press only finishes the activity.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    companion object
}
