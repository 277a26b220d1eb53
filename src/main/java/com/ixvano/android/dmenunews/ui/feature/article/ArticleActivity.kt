/*
 * Shows an article detail screen in Compose, backed by ArticleDetailViewModel2, and marks the
 * activity as a StackRootScreen. Hilt fills the @Inject fields through the member injector
 * registered in init during super.onCreate. onCreate then sets the content, hands the activity to
 * two injected observers, makes back press finish it, and keeps the view model's article request
 * flow collected. A result launcher finishes this activity when a screen started through
 * ReturnToSourceContract reports true. The companion builds the start intent by delegating to
 * ArticleIntents.
 */
package com.ixvano.android.dmenunews.ui.feature.article

import app.ui.usertab.ActivityMemberInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider
import app.activitystack2.ActivityStackHolder
import app.analytics2.AnalyticsService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.article.ArticleDetailViewModel2
import app.article.ArticleIntents
import contract.ReturnToSourceContract
import app.crash.installCrashHandler
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch7.DeepLinkHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.settings4.SettingsObserver
import app.activity.StackRootScreen
import app.analytics.ScreenTracker
import app.webview.FullScreenActivity

@AndroidEntryPoint
class ArticleActivity :
    FullScreenActivity(),
    StackRootScreen, GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Adding the listener at construction guarantees it is registered before onCreate
        // dispatches context availability.
        addOnContextAvailableListener(ActivityMemberInjector(this, 8))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var networkMonitor: SettingsObserver

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkHandler

    /**
     * Internal visibility limits access to this module; onCreate does not read it.
     */
    @Inject
    internal lateinit var articleCache: ActivityStackHolder

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    val viewModel by viewModels<ArticleDetailViewModel2>()
    /**
     * registerForActivityResult must be called before the activity is started. As a property
     * initializer, it runs at construction, which meets that requirement.
     */
    val activityResultLauncher = registerForActivityResult(
        ReturnToSourceContract()
    ) { shouldNavigateBack ->
        if (shouldNavigateBack) {
            // Only a true result closes this activity; false leaves it open.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installCrashHandler()

        setContent {
            ArticleScreenContent(viewModel)
        }

        // Both observer calls receive the injected instances and must come after super.onCreate,
        // since reading a lateinit field before injection throws
        // UninitializedPropertyAccessException.
        deepLinkDispatcher.observeApplicationLifeCycle(this)
        errorDialogHandler.observeActivity(this)

        // The callback is enabled from creation and is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )

        // Reads articleRequest.value once, when the coroutine starts, and collects that flow while
        // discarding its items until lifecycleScope is cancelled; a later replacement of the value
        // is not followed.
        lifecycleScope.launch {
            (viewModel.articleRequest.value as Flow<*>).collect { }
        }
    }

    companion object {
        /**
         * Passes every argument through unchanged to ArticleIntents.createIntent; url may be null.
         */
        fun createIntent(context: Context, articleId: String, url: String?, isPush: Boolean, isTopics: Boolean): Intent =
            ArticleIntents.createIntent(context, articleId, url, isPush, isTopics)
    }
}
