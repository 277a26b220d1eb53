/*
 * Hosts the keyword search Compose screen as a Hilt activity with its own component plumbing. A
 * listener registered at construction injects the fields while initInjection runs super.onCreate.
 * As a result, the screen tracker and the other fields are set before installCrashHandler,
 * setContent and observeActivity. initInjection also stores the SavedStateHandleHolder and gives
 * it creation extras when it is invalid, and onDestroy clears it.
 */
package com.ixvano.android.dmenunews.ui.feature.media

import app.ui.media.SearchMediaActivityInjector
import androidx.activity.compose.setContent
import app.analytics2.AnalyticsService
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import app.analytics.ScreenTracker
import app.crash.installCrashHandler
import dagger.hilt.android.internal.managers.ActivityComponentManager
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import app.media.ui.KeywordSearchViewModel
import app.settings4.SettingsObserver
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class SearchMediaActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var analyticsTracker: AnalyticsService

    @Inject
    lateinit var sessionStore: SettingsObserver

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run first, because super.onCreate is called only inside it and injection
        // happens during that call.
        initInjection(savedInstanceState)
        installCrashHandler()
        setContent {
            SearchMediaContent()
        }
        // This uses the screen tracker that the listener injected during initInjection, after the
        // content is set.
        errorDialogHandler.observeActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drop the retained creation extras
        binding?.clear()
    }

    /**
     * This holds the SavedStateHandleHolder stored by initInjection. It is null before onCreate,
     * so onDestroy uses a safe call.
     */
    var binding: SavedStateHandleHolder? = null

    override fun generatedComponent(): Any {
        return getActivityComponentManager().generatedComponent()
    }

    /**
     * Wraps the default factory with Hilt's, so viewModels resolves KeywordSearchViewModel through
     * the activity component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val viewModel by viewModels <KeywordSearchViewModel> ()

    val componentLock = Any()

    var injected = false

    init {
        // The listener is added in the constructor so it exists before onCreate dispatches it. The
        // flag keeps injection to one run per instance.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as SearchMediaActivityInjector).injectSearchMediaActivity(this)
            }
        }
    }

    fun getActivityComponentManager(): ActivityComponentManager {
        // Double-checked locking. The lock is taken only while the volatile field is still null,
        // so one ActivityComponentManager is kept.
        if (componentManager == null) {
            synchronized(
                componentLock,
            ) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun initInjection(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = getActivityComponentManager().getSavedStateHandleHolder()
        binding = holder
        if (holder.isInvalid()) {
            // An invalid holder is given the default creation extras, from which view models using
            // a SavedStateHandle are built.
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }
}
